/*
 * Shows local guides and similar offers as avatar markers on a Baidu map, filtered by product
 * type, destination, gender and price. On start it reads productType from the intent and sets up
 * the map, the location client and a four-item slide bar. It then fetches the first page of
 * destination names; that reply picks a default destination and calls getGuiderAddressList, which
 * queries with siftGuideMap and places one marker per result. siftGuideMap is the shared query
 * state: the slide bar, the sift dialog, the search box and the address popup each change some of
 * its keys and then re-run the query. markerGeneration ties each asynchronous icon load to the
 * query that started it. Tapping a marker opens an info window for the guide at the index stored
 * on that marker.
 */
package com.dalmelor.silknets.local.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.common.apis.LocalGuideApi;
import com.dalmelor.silknets.common.bean.Gps;
import com.dalmelor.silknets.common.bean.LocalGuider;
import com.dalmelor.silknets.common.ui.LocalGuideSeletcedPopView;
import com.dalmelor.silknets.common.ui.sliderbar.GBSlideAdapter;
import com.dalmelor.silknets.common.ui.sliderbar.GBSlideBar;
import com.dalmelor.silknets.common.ui.sliderbar.GBSlideBarListener;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.PositionUtil;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.common.utils.UserIconUtils;
import com.dalmelor.silknets.im.chatkit.ImageLoadUtils;
import com.dalmelor.silknets.local.bean.GuideSiftBean;
import com.dalmelor.silknets.local.dialog.GuideSiftDialog;
import com.dalmelor.silknets.local.view.ratingbar.ProperRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LocalGuideActivity extends BaseActivity implements LocalGuideSeletcedPopView.LocalGuideSeletcedListener, GuideSiftDialog.GuideSiftCallBack {

    private static final String TAG = "LocalGuideActivity";
    /**
     * Bundle key on each marker's extra info holding the marker's index into localGuidersList.
     */
    private static final String MARKERPOSITIONKEY = "markerPositionKey";
    /**
     * Pixel size requested for resized avatar images; set once in initComp from 50 dp and shared
     * by all instances because it is static.
     */
    private static int USEIMAGEWIDTH = 0;

    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.localguide_title_center_tv)
    TextView localguideTitleCenterTv;
    @Bind(R.id.localguide_title_center_btn)
    RelativeLayout localguideTitleCenterBtn;
    @Bind(R.id.localguide_title_rl)
    RelativeLayout localguideTitleRl;
    @Bind(R.id.localguide_net_error_rl)
    RelativeLayout localguideNetErrorRl;
    @Bind(R.id.localguide_net_error_fl)
    FrameLayout localguideNetErrorFl;
    @Bind(R.id.localguide_slidebar)
    GBSlideBar localguideSlidebar;
    @Bind(R.id.img_localguide_release)
    ImageView localguideRelease;
    @Bind(R.id.img_localguide_screening)
    ImageView localguideScreening;
    @Bind(R.id.localguide_search)
    AutoCompleteTextView localguideSearch;
    @Bind(R.id.localguide_title_back_iv)
    ImageView localguideTitleBackIv;
    @Bind(R.id.localguide_title_back_rl)
    RelativeLayout localguideTitleBackRl;
    @Bind(R.id.localguide_list_iv)
    ImageView localguideListIv;
    @Bind(R.id.localguide_title_back_tv)
    TextView localguideTitleBackTv;

    GBSlideAdapter mAdapter;
    LocationClient mLocClient;
    /**
     * Guider behind the most recently tapped marker; the info-window click listeners read this
     * field at click time, not when the window is built.
     */
    LocalGuider localGuider;

    BaiduMap mBaiduMap;
    LocalGuideApi localApi;
    /**
     * Query parameters sent to siftLocalGuide. Keys used here: page, lat, lon, productType,
     * desPlace, gener, maxPrice, minPrice.
     */
    private HashMap<String, Object> siftGuideMap;

    public MyLocationListenner myListener = new MyLocationListenner();

    private GuideSiftDialog dialog;
    /**
     * Last choices from the sift dialog, handed back to the dialog so it opens pre-filled.
     */
    private GuideSiftBean guideSiftBean;
    // 刷新当前类选择的地址的页面标识
    private int addressPageNum = 1;
    private ArrayAdapter<String> arrayAdapter; // 搜索提示Adapter
    LocalGuideSeletcedPopView popView;
    /**
     * All destination names fetched so far. Every page is appended and the list is never cleared,
     * so selectedIndex stays valid across pages.
     */
    private List<String> addressList;
    /**
     * Results of the latest guide query; the index stored on each marker points into this list.
     */
    private List<LocalGuider> localGuidersList;

    /**
     * Coordinates of the first location fix only; later fixes just move the location dot.
     */
    private double mLat = 0.0;
    private double mLon = 0.0;

    private boolean isFirstLoc = true;
    /**
     * Volatile counter compared by icon callbacks in addMarker. A mismatch means the markers were
     * cleared after that load started.
     */
    private volatile int markerGeneration = 0;
    CompositeSubscription mCompositeSubscription;

    /**
     * Product type, counted from 1, matching the slide bar position plus one (1 guide, 2 homestay,
     * 3 charter car, 4 private dining).
     */
    int productType = 1;

    View infoView;
    /**
     * False until the slide bar's first callback or the first query reply; while false, a bar
     * change does not start a query.
     */
    private boolean isLoaded = false;//确定是否需要更新滑动属性值
    /**
     * Product type last chosen on the slide bar (position + 1). It stays 0 until the bar reports a
     * position.
     */
    private int selectedBarIndex = 0;//当前滑动位置
    /**
     * Index into addressList of the chosen destination; it is read when the sift dialog, a retry
     * or a query reply needs the current place.
     */
    private int selectedIndex = 0;//当前选择的地址
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_localguide;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));

        // initData runs first because productType is used below in siftGuideMap and in
        // initSliderBar's setPosition.
        initData(getIntent());
        mCompositeSubscription = new CompositeSubscription();
        // USEIMAGEWIDTH must be set before any query, because addMarker builds its resize request
        // from it.
        USEIMAGEWIDTH = DensityUtil.dip2px(LocalGuideActivity.this, 50);

        localApi = new LocalGuideApi();
        addressList = new ArrayList<>();
        // The map has to exist before getGuiderAddressList runs, since clearMarker calls
        // mBaiduMap.clear().
        initMapView();
        siftGuideMap = new HashMap<>();
        siftGuideMap.put("page", 1);
        // The first query uses the coordinates held in Cfg, not a fix from this screen's location
        // listener.
        siftGuideMap.put("lat", Cfg.myLatitude);
        siftGuideMap.put("lon", Cfg.myLongitude);
        siftGuideMap.put("productType", productType);

        initSliderBar();
        // Fetching page 1 also starts the first guide query once the page arrives.
        getAddressList(addressPageNum);

        guideSiftBean = new GuideSiftBean();

        // The release button is shown only to a logged-in user.
        if (GlobalVariable.isLogined()) {
            localguideRelease.setVisibility(View.VISIBLE);
        } else {
            localguideRelease.setVisibility(View.GONE);
        }

        localguideSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion changes desPlace, the title and selectedIndex, so later
                // sift or retry calls use the picked place.
                String name = parent.getItemAtPosition(position).toString();
                // indexOf returns -1 for a name not in addressList. In that case selectedIndex
                // keeps its old value, while desPlace still becomes the picked name.
                int found = addressList.indexOf(name);
                if (found >= 0) {
                    selectedIndex = found;
                }
                siftGuideMap.put("desPlace", name);
                localguideTitleBackTv.setText(name);
                getGuiderAddressList();
            }
        });
    }

    /**
     * 初始化滑动部分
     */
    private void initSliderBar() {
        // Positions 0 to 3 are guide, homestay, charter car and private dining, so each position
        // maps to productType position + 1.
        mAdapter = new GBSlideAdapter(getResources(),
                new int[]{R.drawable.btn_local_guide_selector,
                        R.drawable.btn_local_homestay_selector,
                        R.drawable.btn_local_car_selector,
                        R.drawable.btn_local_food_selector},
                new String[]{"导游", "民宿", "包车", "私菜"});
        mAdapter.setTextColor(new int[]{
                getResources().getColor(R.color.color_day),
                getResources().getColor(R.color.color_day),
                getResources().getColor(R.color.color_day),
                getResources().getColor(R.color.color_day)});
        localguideSlidebar.setAdapter(mAdapter);
        // Converts the 1-based productType to a bar position; for example, productType 3 selects
        // position 2.
        localguideSlidebar.setPosition(productType-1);
        localguideSlidebar.setOnGbSlideBarListener(new GBSlideBarListener() {
            @Override
            public void onPositionSelected(int position) {
                // 0 导游 1 民宿 2 包车 3 私菜
                siftGuideMap.put("productType", position + 1);
                selectedBarIndex = position+1;
                // The first callback only arms isLoaded, so the initial positioning does not start
                // a second query next to the one started by getAddressList.
                if (isLoaded) {
                    getGuiderAddressList();
                }else {
                    isLoaded = true;
                }

            }
        });
    }

    @Override
    public void onGuideSift(GuideSiftBean bean) {
        // A null bean is stored as is, and nothing else changes; the dialog then receives null at
        // its next updateView.
        guideSiftBean = bean;
        if (guideSiftBean != null) {
            if (siftGuideMap == null) {
                siftGuideMap = new HashMap<>();
            }

            siftGuideMap.put("gener", guideSiftBean.getGener());
            siftGuideMap.put("maxPrice", guideSiftBean.getMaxPrice());
            siftGuideMap.put("minPrice", guideSiftBean.getMinPrice());
            // desPlace is reset to the entry at selectedIndex. A search pick that was not found in
            // addressList is therefore replaced by the last listed choice.
            if (!addressList.isEmpty()) {
                siftGuideMap.put("desPlace", addressList.get(selectedIndex));
            }

            getGuiderAddressList();

        }
    }

    /**
     * 初始化BaiduMapView
     */
    private void initMapView() {
        // 设置不显示百度地图logo
        mMapView.removeViewAt(1);

        mBaiduMap = mMapView.getMap();
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode keeps the camera still on each fix. true enables the direction arrow, and
        // null keeps the map's default location icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a new location fix every 1000 ms, each delivered to myListener.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // A tap on empty map closes any open info window. A tap on a map POI is left unhandled by
        // returning false.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param latLng 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

    }

    /**
     * 显示infowindow
     *
     * @param marker
     */
    private void showInfoWindow(final Marker marker) {
        // Raises the tapped marker above overlapping markers.
        marker.setToTop();

        LatLng ll = marker.getPosition();

        // The index was stored by addMarker. If it is past the end of localGuidersList,
        // localGuider stays null and no window opens.
        int markerIndex = marker.getExtraInfo().getInt(MARKERPOSITIONKEY);

        localGuider = null;
        if (markerIndex < localGuidersList.size()) {
            localGuider = localGuidersList.get(markerIndex);

            MobclickAgent.onEvent(LocalGuideActivity.this, "0003");
            // A new view is inflated for every tap, so no state carries over from an earlier
            // window.
            infoView = getLayoutInflater().inflate(R.layout.info_window_local_guide_detail, null);

            RelativeLayout localGuideTitleRl = (RelativeLayout) infoView.findViewById(R.id.item_localguide_title_rl);
            SimpleDraweeView localGuideHeadSdv = (SimpleDraweeView) infoView.findViewById(R.id.item_localguide_title_head_sdv);
            TextView localGuideNameTv = (TextView) infoView.findViewById(R.id.infowindow_guide_name_tv);
            TextView localGuideDesTv = (TextView) infoView.findViewById(R.id.infowindow_guide_des_tv);
            TextView localGuidePricesTv = (TextView) infoView.findViewById(R.id.infowindow_guide_prices_tv);
            ImageView localGuideGenderIv = (ImageView) infoView.findViewById(R.id.infowindow_guide_gender_iv);
            ProperRatingBar localGuideSuggestPrb = (ProperRatingBar) infoView.findViewById(R.id.infowindow_guide_suggest_prb);
            LinearLayout localGuideViewDetailLl = (LinearLayout) infoView.findViewById(R.id.infowindow_guide_view_detail_ll);

            if (localGuider != null) {
                localGuideNameTv.setText(localGuider.getName());
                localGuideDesTv.setText(localGuider.getTitle());
                localGuideSuggestPrb.setRating(localGuider.getComment());
                ImageLoadUtils.loadUserAvatar(localGuideHeadSdv, localGuider.getIconurl());
                localGuidePricesTv.setText(String.format(getResources().getString(R.string.float_money_text), localGuider.getPrice()));
                // The value "男" (male) selects the man icon, and any other value, null included,
                // selects the woman icon.
                localGuideGenderIv.setImageResource("男".equals(localGuider.getGender()) ? R.mipmap.ic_infowindow_guide_man : R.mipmap.ic_infowindow_guide_woman);
                infoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaiduMap.hideInfoWindow();
                    }
                });
                // A negative y offset lifts the window above the point by the stored icon height
                // plus 0.5 dp, so it sits over the avatar instead of covering it.
                InfoWindow infoWindow = new InfoWindow(infoView, ll,
                        -(ShareprefUtils.getLocalGuideIconHeight(this) + DensityUtil.dip2px(this, 0.5f)));
                mBaiduMap.showInfoWindow(infoWindow);

                // Opens the guide's profile with its id, age, rating, gender, name, reply count
                // and avatar URL.
                localGuideTitleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(LocalGuideActivity.this, "030");
                        Intent intent = new Intent(LocalGuideActivity.this, LocalGuideDetailActivity.class);
                        intent.putExtra("localGuideId", localGuider.getUserid());
                        intent.putExtra("localGuideAge", localGuider.getAge());
                        intent.putExtra("localGuideComment", localGuider.getComment());
                        intent.putExtra("localGuideGender", localGuider.getGender());
                        intent.putExtra("localGuideName", localGuider.getName());
                        intent.putExtra("localGuideSuggest", localGuider.getReplyConut());
                        intent.putExtra("localGuideURL", localGuider.getIconurl());
                        startActivity(intent);
                    }
                });

                // Hides the window first, then opens the product's trip details by product id.
                localGuideViewDetailLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaiduMap.hideInfoWindow();
                        Intent intent = new Intent(LocalGuideActivity.this, LocalTripDetailActivity.class);
                        intent.putExtra("posttripid", localGuider.getProductId());
                        startActivity(intent);
                    }
                });
            }
        }

    }


    @Override
    protected void initData(Intent intent) {
        // Defaults to 1 (guide) when the intent has no productType.
        productType = intent.getIntExtra("productType", 1);
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops pending query callbacks from touching the map after it is
        // destroyed.
        mCompositeSubscription.unsubscribe();
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Nulling mMapView makes any location callback that arrives late return early.
        mMapView = null;
        super.onDestroy();
        LogUtils.e(TAG, "onDestroy: ");
    }


    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.e(TAG, "onStart: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.e(TAG, "onRestart: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume and pause forwarded to it.
        mMapView.onResume();
        LogUtils.e(TAG, "onResume: ");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        LogUtils.e(TAG, "onPause: ");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onSeletced(int index) {
        selectedAddress(index);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * 显示定位
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Also drops fixes that arrive after onDestroy has nulled mMapView.
            if (location == null || mMapView == null) {
                return;
            }
            // The accuracy circle uses the fix's radius; the heading is fixed at 100 degrees
            // rather than read from a sensor.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // Only the first fix is kept in mLat and mLon.
            if (isFirstLoc) {
                isFirstLoc = false;
                mLat = location.getLatitude();
                mLon = location.getLongitude();
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Loads an avatar and adds a marker at (lat, lon), which must already be in the map's bd09
     * coordinates. position is the guide's index in localGuidersList, and imageUrl must not be
     * null because startsWith is called on it.
     */
    private void addMarker(String imageUrl, final double lat, final double lon, final int isAuth, final int position) {

        String imageStr = imageUrl;
        // For URLs with this prefix, a resize query is appended. With USEIMAGEWIDTH 150, for
        // example, the URL gains ?imageView2/1/w/150/h/150/interlace/1/format/webp. Other URLs are
        // used unchanged.
        if (imageUrl.startsWith("http://7xievl.com2")) {
            imageStr = imageUrl + "?imageView2/1/w/" + USEIMAGEWIDTH + "/h/" + USEIMAGEWIDTH + "/interlace/1/format/webp";
        }

        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageStr))
                .setProgressiveRenderingEnabled(true)
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
        // The current generation is captured now; a clearMarker call before the image arrives
        // makes this load's result be ignored.
        final int generation = markerGeneration;

        // The UI-thread executor runs both callbacks on the main thread, where mBaiduMap may be
        // changed.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                if (generation != markerGeneration) {
                    return;
                }

                // draggable and zIndex are set on every marker; the icon is the circular avatar
                // built with the guide's auth flag.
                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(lat, lon)).zIndex(1).draggable(true)
                        .icon(BitmapDescriptorFactory.fromBitmap(UserIconUtils.createCircleImage(LocalGuideActivity.this, bitmap, isAuth)));
                Marker mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
                Bundle bundle = new Bundle();
                bundle.putInt(MARKERPOSITIONKEY, position);
                mMarker.setExtraInfo(bundle);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (generation != markerGeneration) {
                    return;
                }

                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(lat, lon)).zIndex(1).draggable(true)
                        .icon(BitmapDescriptorFactory.fromBitmap(UserIconUtils.createCircleImage(LocalGuideActivity.this, null, isAuth)));
                Marker mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
                Bundle bundle = new Bundle();
                bundle.putInt(MARKERPOSITIONKEY, position);
                mMarker.setExtraInfo(bundle);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * 获取导游列表
     */
    private void getGuiderAddressList() {

        // Clearing first also invalidates icon loads still running from the previous query.
        clearMarker();

        // The progress dialog is dismissed in onNext, onError and onCompleted, so it closes
        // whichever way the query ends.
        DialogUtil.showProgess(LocalGuideActivity.this);
        if (addressList != null && addressList.size() > 0 && addressList.get(selectedIndex).equals(addressList.get(0))) {
        }

        // A map rebuilt here holds only page, lat and lon.
        if (siftGuideMap == null) {
            siftGuideMap = new HashMap<>();
            siftGuideMap.put("page", 1);
            siftGuideMap.put("lat", Cfg.myLatitude);
            siftGuideMap.put("lon", Cfg.myLongitude);
        }
        // The request runs on a new thread; its results are handled on the main thread, where
        // views and the map can be touched.
        Subscription subscribe = localApi.siftLocalGuide(siftGuideMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<LocalGuider>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorView(true);
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(final List<LocalGuider> localGuiders) {
                        // Replaced even with an empty or null result, which then leaves no markers
                        // to tap.
                        localGuidersList = localGuiders;
                        isLoaded = true;
                        if (localGuiders != null && localGuiders.size() > 0) {

                            LatLngBounds.Builder latlngBuilder = new LatLngBounds.Builder();
                            //因为行程类型改变会进行刷新,判断产品类型是否正确;

                            if (localGuiders.get(0).getProductType() != selectedBarIndex) {
                                isLoaded = false;//原来滑动条只从0变化到1,会不进行刷新,防止刷新,重置isLoaded;
                                localguideSlidebar.setFirstDraw(true);
                                // For example, results of type 3 move the bar to position 2. If
                                // that change reports back, the reset isLoaded makes the callback
                                // re-arm itself instead of querying again.
                                localguideSlidebar.setPosition(localGuiders.get(0).getProductType()-1);//重置滑动位置
                            }
                            for (int i = 0; i < localGuiders.size(); i++) {
                                // Only the first location of each guide is used. Each one is
                                // converted from gcj02 to bd09, the map's coordinate type, and a
                                // guide with no location gets no marker.
                                if (localGuiders.get(i).getLocation() == null || localGuiders.get(i).getLocation().isEmpty()) {
                                    continue;
                                }
                                Gps gps = PositionUtil.gcj02_To_Bd09(localGuiders.get(i).getLocation().get(0).getLat(), localGuiders.get(i).getLocation().get(0).getLon());
                                // The loop index i is passed as the marker index. A skipped guide
                                // leaves a gap but does not shift the others, so each index still
                                // matches localGuiders.
                                addMarker(localGuiders.get(i).getIconurl(), gps.getWgLat(), gps.getWgLon(), localGuiders.get(i).getIsAuth(), i);
                                latlngBuilder.include(new LatLng(gps.getWgLat(), gps.getWgLon()));
                                // If the selected place is the device's own city, the camera
                                // centres on the user at zoom 13. Otherwise it fits the bounds of
                                // all markers, as it does when no places are listed. This runs
                                // inside the loop, so the final animation covers every point.
                                if (!addressList.isEmpty() && addressList.get(selectedIndex).equals(Cfg.localityCityName)) {
                                    Gps gpss = PositionUtil.gcj02_To_Bd09(Cfg.myLatitude, Cfg.myLongitude);
                                    LatLng latlng = new LatLng(gpss.getWgLat(), gpss.getWgLon());
                                    MapStatus.Builder builder1 = new MapStatus.Builder();
                                    builder1.target(latlng).zoom(13);
                                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
                                } else {
                                    mBaiduMap.animateMapStatus(
                                            MapStatusUpdateFactory.newLatLngBounds(latlngBuilder.build()));
                                }
                            }
                            // Set again after every non-empty reply; returning true consumes the
                            // tap, so the map's own marker handling does not run.
                            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    showInfoWindow(marker);
                                    return true;
                                }
                            });
                        }
                        DialogUtil.dismissProgess();
                        // Calls showErrorView with false once a query has succeeded.
                        showErrorView(false);
                    }
                });

        mCompositeSubscription.add(subscribe);
    }

    /**
     * 获取地址列表
     */
    private void getAddressList(final int pageNum) {
        // Records the page being fetched; the success path then advances it to the next page.
        addressPageNum = pageNum;
        DialogUtil.showProgess(LocalGuideActivity.this);
        Subscription addressSubscribe = localApi.getGuiderAddressList(pageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Toast text: network connection error, please try again later.
                        ToastUtils.ShowInLong(LocalGuideActivity.this, "网络连接异常，请稍后重试");
                        showErrorView(true);
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // The suggestion adapter holds only this page's names, while addressList
                        // keeps every page.
                        arrayAdapter = new ArrayAdapter<String>(LocalGuideActivity.this,
                                android.R.layout.simple_dropdown_item_1line, strings);
                        localguideSearch.setAdapter(arrayAdapter);
                        // Suggestions appear after one typed character.
                        localguideSearch.setThreshold(1);
                        if (strings != null && strings.size() > 0) {
                            addressList.addAll(strings);
                        }

                        // Only page 1 starts a guide query, and the progress dialog stays up until
                        // that query ends. Later pages just close it.
                        if (pageNum == 1) {//地址只刷一次
                            if (siftGuideMap == null) {
                                siftGuideMap = new HashMap<>();
                            }
                            // The device's city name wins when Cfg has one; otherwise the code
                            // below falls back to the first listed address.
                            if (!TextUtils.isEmpty(Cfg.localityCityName)) {
                                siftGuideMap.put("desPlace", Cfg.localityCityName);
                                localguideTitleBackTv.setText(Cfg.localityCityName);
                            } else if (!addressList.isEmpty()) {
                                // If the device's city is unknown, the first address is the
                                // default. Skipped when the first page came back empty.
                                siftGuideMap.put("desPlace", addressList.get(0));
                                localguideTitleBackTv.setText(addressList.get(0));
                            }
                            getGuiderAddressList();
                        }else {
                            DialogUtil.dismissProgess();
                        }

                        // The popup is created on the first reply and gets later pages through
                        // setLvData.
                        if (popView == null) {
                            popView = new LocalGuideSeletcedPopView(LocalGuideActivity.this, addressList);
                            popView.setListener(LocalGuideActivity.this);
                        } else {
                            popView.setLvData(addressList);
                        }

                        addressPageNum++;
                        showErrorView(false);
                    }
                });
        mCompositeSubscription.add(addressSubscribe);
    }

    /**
     * 清除已显示的marker
     */
    private void clearMarker() {
        // The generation is bumped before clearing, so an icon callback already queued on the main
        // thread sees the new value and adds nothing.
        markerGeneration++;
        mBaiduMap.clear();
    }

    @OnClick({R.id.localguide_title_center_tv, R.id.localguide_net_error_rl})
    public void titleTextClick(View v) {
        // Both annotated views share this handler: the title text opens the destination popup, and
        // the network-error area retries.
        switch (v.getId()) {
            case R.id.localguide_title_center_tv: {
                if (popView == null) {
                    popView = new LocalGuideSeletcedPopView(LocalGuideActivity.this, addressList);
                }
                popView.showPop(localguideTitleRl);
                break;
            }
            case R.id.localguide_net_error_rl: {
                restartGetDate();
                break;
            }
        }
    }

    @OnClick(R.id.localguide_title_back_rl)
    public void titleBack(View view) {
        // The back area only closes this screen.
        finish();
    }

    @OnClick(R.id.img_localguide_release)
    public void setLocalguideRelease(View view) {
        // Logs the event and then opens the release screen; the button is visible only when logged
        // in.
        MobclickAgent.onEvent(this, "031");
        Intent intent = new Intent(LocalGuideActivity.this, LocalReleaseActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.img_localguide_screening)
    public void setLocalguideScreening(View view) {
        MobclickAgent.onEvent(this, "0002");
        // One dialog instance is reused. After show it is refilled with the last sift choices, and
        // its result comes back through onGuideSift.
        if (dialog == null) {
            dialog = GuideSiftDialog.newInstance();
        }
        dialog.show(getFragmentManager(), "dialog");
        dialog.updateView(guideSiftBean);
        dialog.setCallBack(this);
    }

    private void selectedAddress(int index) {
        // Queries again when the index changed, or when desPlace no longer matches the entry. For
        // example, after a search pick set desPlace elsewhere, re-choosing the same index still
        // refreshes. index must be within addressList.
        if (selectedIndex != index || siftGuideMap == null || !addressList.get(index).equals(siftGuideMap.get("desPlace"))) {
            if (siftGuideMap == null) {
                siftGuideMap = new HashMap<>();
            }
            siftGuideMap.put("desPlace", addressList.get(index));
            // selectedIndex is set after the query starts, but onNext runs later on the main
            // thread, so its camera check already sees the new index.
            getGuiderAddressList();
            localguideTitleBackTv.setText(addressList.get(index));
            selectedIndex = index;
        }
    }

    @Override
    public void onClickDate() {
    }


    private void showErrorView(boolean isShow) {
    }

    private void restartGetDate() {
        // With addresses loaded, the last chosen place is queried again; otherwise page 1 of the
        // addresses is fetched from scratch, which then starts its own guide query.
        if (addressList != null && addressList.size() > 0 && addressList.size() >= selectedIndex) {
            if (siftGuideMap == null) {
                siftGuideMap = new HashMap<>();
            }
            siftGuideMap.put("desPlace", addressList.get(selectedIndex));
            getGuiderAddressList();
        } else {
            getAddressList(1);
        }
    }
}
