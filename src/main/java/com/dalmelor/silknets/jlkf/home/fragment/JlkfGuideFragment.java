/*
 * Shows local guides or products as avatar markers on a Baidu map, with a horizontal list of the
 * same items and a live location dot. initViews binds the views, starts location updates and
 * creates the adapter, the API and the request parameter map; initData then fetches guides for the
 * parent's city, or first picks a destination from an address list that is cached or fetched. A
 * non-empty result goes to updateListview, which redraws the markers. Each marker stores its list
 * index so that a tap can highlight and scroll to that list row. City and filter changes go up to
 * the parent through c2pCallBack, and PlaceEvents posted on EventBus are forwarded the same way.
 */
package com.dalmelor.silknets.jlkf.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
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
import com.obbero.tools.ClickUtils;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.common.apis.LocalGuideApi;
import com.dalmelor.silknets.common.bean.Gps;
import com.dalmelor.silknets.common.bean.LocalGuider;
import com.dalmelor.silknets.common.bean.Location;
import com.dalmelor.silknets.common.utils.ACacheUtils;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.PositionUtil;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.common.utils.UserIconUtils;
import com.dalmelor.silknets.experience.view.BaseLazyFragment;
import com.dalmelor.silknets.im.chatkit.ImageLoadUtils;
import com.dalmelor.silknets.jlkf.home.activitys.JlkfGuideListActivity;
import com.dalmelor.silknets.jlkf.home.adapter.GuidePlaceAdapter;
import com.dalmelor.silknets.jlkf.home.events.PlaceEvent;
import com.dalmelor.silknets.local.activity.LocalGuideDetailActivity;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.local.bean.GuideSiftBean;
import com.dalmelor.silknets.local.callback.C2PGuideGhangeCallBack;
import com.dalmelor.silknets.local.callback.P2CGuideGhangeCallBack;
import com.dalmelor.silknets.local.callback.P2CUpdateCallBack;
import com.dalmelor.silknets.local.dialog.GuideSiftDialog;
import com.dalmelor.silknets.local.view.ratingbar.ProperRatingBar;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JlkfGuideFragment extends BaseLazyFragment implements P2CGuideGhangeCallBack, P2CUpdateCallBack, GuideSiftDialog.GuideSiftCallBack {
    @Bind(R.id.change_jlkf_guide_iv)
    ImageView changeIv;
    //mapview
    private static final String MARKERPOSITIONKEY = "markerPositionKey";
    /**
     * Product type sent as "productType" in every guide request; getGuiderAddressList uses the
     * values 1 to 4 to pick its empty-result hint, and only PlaceEvents with the same position are
     * handled.
     */
    private int selectedBarIndex = 1;
    private GuideSiftDialog dialog;
    private boolean isLoaded = true;
    //    现在选择的条目位置
    private int selectedMarkerIndex;
    /**
     * Current guides. updateListview replaces this reference, and initRv and changeClick read
     * whatever list it holds at that moment.
     */
    List<LocalGuider> localGuiders = new ArrayList<>();
    /**
     * Recreated on every draw and filled with each marker's point, so that the camera can zoom to
     * cover all markers when drawing finishes.
     */
    private LatLngBounds.Builder latlngBuilder;
    private String mLocalCity;

    @Bind(R.id.guide_jlkf_rv)
    RecyclerView guidePlaceRv;
    private GuidePlaceAdapter guidePlaceAdapter;
    /**
     * Running list position while markers are drawn; it advances for guides without a location
     * too, so marker indexes keep matching list rows.
     */
    int markerIndex = 0;
    View infoView;
    /**
     * Pixel size for 50dp, set in initViews and used as the square size requested for marker
     * avatars.
     */
    private int USEIMAGEWIDTH;
    /**
     * Holds the network subscriptions so that onPause can cancel requests that are still running.
     */
    CompositeSubscription mCompositeSubscription;
    private LocalGuideApi localApi;
    /**
     * Last non-empty guide result; while it has entries, initData redraws the markers from it
     * instead of fetching again.
     */
    ArrayList localGuidersList;
    /**
     * Destination names from the cache or the server; the first entry is used as "desPlace" when
     * no city is known.
     */
    ArrayList addressList;
    /**
     * Guide shown in the info window; its click listeners read this field when clicked, so they
     * act on the guide most recently set here.
     */
    LocalGuider localGuider;
    @Bind(R.id.guide_jlkf_bottom_empty_ll)
    LinearLayout guideJlkfBottomEmptyLl;
    @Bind(R.id.guide_jlkf_top_empty_tv)
    TextView guideTopEmptyTv;
    /**
     * Request parameters for siftLocalGuide: "page", "lat", "lon", "productType" and "desPlace".
     */
    HashMap siftGuideMap;
    private GuideSiftBean guideSiftBean;
    /**
     * City returned by the list activity or set through changeCity; changeClick uses it when the
     * parent gave no city.
     */
    String city;

    /**
     * Stops the location client and destroys the map before the base class tears down the view,
     * then undoes the EventBus registration and view binding done in initViews. Nulling the map
     * and client makes the same checks in onDestroy skip work already done.
     */
    @Override
    public void onDestroyView() {
        if (mLocClient != null) {
            mLocClient.stop();
            mLocClient = null;
        }
        if (mMapView != null) {
            mBaiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Called with a fresh non-empty result from getGuiderAddressList; it swaps the guide list and
     * then redraws the markers from it.
     */
    @Override
    public void updateListview(List<LocalGuider> localGuiderList) {
        localGuiders = localGuiderList;
        clearMapMarker();
        drawMarker2Map();

    }

    @Override
    public void changeCity(String str) {
        // Only stores the city for later use by changeClick; no request is made here.
        city=str;
    }

    @Override
    public void changeCityLocation(Location location) {

    }

    /**
     * Draws one marker per guide that has a location; a null or empty list leaves the map
     * untouched.
     */
    private void drawMarker2Map() {
        markerIndex = 0;
        if (localGuiders != null && localGuiders.size() > 0) {
            latlngBuilder = new LatLngBounds.Builder();
            if (localGuiders.get(0).getProductType() != selectedBarIndex) {
                isLoaded = false;
            }
            // Guides are emitted in list order and handled on the main thread, so markerIndex
            // rises in step with list positions, and onCompleted runs after every guide has been
            // handled.
            Observable.from(localGuiders).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LocalGuider>() {
                @Override
                public void onCompleted() {
                    // Exceptions from building the bounds or animating the camera are caught and
                    // ignored, so the camera stays where it was.
                    try {
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latlngBuilder.build()));

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(LocalGuider localGuider) {
                    Gps gps;

                    // Guide coordinates are converted from GCJ-02 to BD-09 before they reach the
                    // Baidu map, and only the first location of each guide is used. A guide with no
                    // location gets no marker, but keeps its list position.
                    if (localGuider.getLocation() == null || localGuider.getLocation().isEmpty()) {
                        markerIndex = markerIndex + 1;
                        return;
                    }
                    gps = PositionUtil.gcj02_To_Bd09(localGuider.getLocation().get(0).getLat(), localGuider.getLocation().get(0).getLon());

                    // markerIndex is passed by value, so each marker keeps its own index. For
                    // example, with guides [A without location, B], A only advances the counter
                    // from 0 to 1 and B's marker stores 1, its row in the list.
                    addMarker(localGuider.getIconurl(), gps.getWgLat(), gps.getWgLon(),localGuider.getIsAuth(), markerIndex);

                    // The converted point is also added to the bounds, so the final zoom covers
                    // this marker even though its icon is added later, once its image has loaded.
                    latlngBuilder.include(new LatLng(gps.getWgLat(), gps.getWgLon()));
                    markerIndex = markerIndex + 1;
                }
            });
        }
    }

    /**
     * Loads the avatar through Fresco and adds the marker only once the load succeeds or fails.
     * Either way the marker stores markerIndex in its extra bundle for click handling.
     */
    private void addMarker(String imageUrl, final double lat, final double lon,final int isAuth, final int markerIndex) {
        String imageStr;
        // URLs with this prefix get a resize query for a square webp image. For example, with
        // USEIMAGEWIDTH 150 the URL gains "?imageView2/1/w/150/h/150/interlace/1/format/webp".
        // Other URLs are used as they are.
        if (imageUrl.startsWith("http://7xievl.com2")) {
            imageStr = imageUrl + "?imageView2/1/w/" + USEIMAGEWIDTH + "/h/" + USEIMAGEWIDTH + "/interlace/1/format/webp";
        } else {
            imageStr = imageUrl;
        }

        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageStr))
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, JlkfGuideFragment.this);
        // The callbacks run on the UI thread, where the map is changed.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // The bitmap is turned into a circular icon inside the callback, because Fresco
                // releases the bitmap after the callback returns.
                MarkerOptions option = new MarkerOptions()
                        .position(new LatLng(lat, lon))
                        .zIndex(1)
                        .draggable(true)
                        .icon(BitmapDescriptorFactory.fromBitmap(UserIconUtils.createCircleImage(getActivity(), bitmap,isAuth)));
                Marker mMarker = (Marker) mBaiduMap
                        .addOverlay(option);
                Bundle bundle = new Bundle();
                bundle.putInt(MARKERPOSITIONKEY, markerIndex);
                mMarker.setExtraInfo(bundle);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // A failed load still adds a marker, built from a null bitmap, so the guide stays
                // on the map and its index stays in line with the list.
                MarkerOptions option = new MarkerOptions()
                        .position(new LatLng(lat, lon))
                        .zIndex(1)
                        .draggable(true)
                        .icon(BitmapDescriptorFactory.fromBitmap(UserIconUtils.createCircleImage(getActivity(), null,isAuth)));
                Marker mMarker = (Marker) mBaiduMap
                        .addOverlay(option);
                Bundle bundle = new Bundle();
                bundle.putInt(MARKERPOSITIONKEY, markerIndex);
                mMarker.setExtraInfo(bundle);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    public void clearMapMarker() {
    }

    @Override
    public void P2CUpdateGuideType(int position) {

    }

    @Override
    public void P2CUpdateGuideSift(GuideSiftBean guideSiftBean) {

    }


    private void onChildGuideTypeChange(int selectedBarIndex) {
        clearMapMarker();
    }

    /**
     * Keeps the chosen filter and reports it to the parent. c2pCallBack is set only by the
     * two-argument constructor.
     */
    private void onChildGuideSiftChange(GuideSiftBean guideSiftBean) {

        this.guideSiftBean = guideSiftBean;
        clearMapMarker();
        c2pCallBack.C2PUpdateGuideSift(this.guideSiftBean);
    }
    @Bind(R.id.bmapView)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;

    /**
     * Sets up the map, the location layer and the tap handling. It needs the bound MapView, and
     * removes the MapView's child at index 1 before the map is used.
     */
    private void initMapView() {
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();
        MyLocationListenner myListener = new MyLocationListenner();
        //隐藏比例尺
        mMapView.showScaleControl(false);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode with direction enabled and a null icon, so the map's own location marker is
        // drawn.
        mBaiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        //定位初始化
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll fixes are already in the map's coordinate system, unlike the guide coordinates,
        // which drawMarker2Map converts.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // With a 1000 ms span the listener keeps receiving fixes about once a second until the
        // client is stopped in onDestroyView or onDestroy.
        option.setScanSpan(1000);//设置定位时间间隔
        mLocClient.setLocOption(option);
        mLocClient.start();
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Every marker added by addMarker carries this key. Returning true consumes the
                // tap, so the map does no default handling for it.
                selectedMarkerIndex = marker.getExtraInfo().getInt(MARKERPOSITIONKEY);
                initRv();

                return true;
            }
        });
    }

    /**
     * Tells the adapter which item is selected, refills its data from localGuiders and scrolls to
     * that row. For example, tapping a marker that stores 3 highlights row 3 and brings it into
     * view.
     */
    private void initRv() {

        guidePlaceAdapter.setAnInt(selectedMarkerIndex);
        guidePlaceAdapter.data.clear();
        guidePlaceAdapter.data.addAll(localGuiders);
        guidePlaceAdapter.notifyDataSetChanged();
        guidePlaceRv.scrollToPosition(selectedMarkerIndex);
    }

    private View mRootView;
    private Context mContext;
    C2PGuideGhangeCallBack c2pCallBack;

    /**
     * A fragment that the system recreates is built with the no-argument constructor, which leaves
     * c2pCallBack null and selectedBarIndex at 1.
     */
    @SuppressLint("ValidFragment")
    public JlkfGuideFragment(C2PGuideGhangeCallBack c2PGuideGhangeCallBack, int jlkfBackIndex) {
        this.c2pCallBack = c2PGuideGhangeCallBack;
        this.selectedBarIndex = jlkfBackIndex;
        mContext = getContext();
    }

    public JlkfGuideFragment() {

    }

    /**
     * Views are bound before initMapView and initSliderBar touch them, and USEIMAGEWIDTH is set
     * before any marker is drawn. initData relies on the API, the subscriptions and the parameter
     * map that initSliderBar creates here. The EventBus registration is undone in onDestroyView.
     */
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_jlkf_localguide_map, container, false);
        ButterKnife.bind(this, mRootView);

        USEIMAGEWIDTH = DensityUtil.dip2px(getContext(), 50);
        guideSiftBean = new GuideSiftBean();
        EventBus.getDefault().register(this);
        initMapView();
        initSliderBar();

        return mRootView;
    }

    @Override
    protected void initData() {

        // Without a parent callback there is no city, which leads to the address-list path below.
        mLocalCity = c2pCallBack != null ? c2pCallBack.getCity() : null;
        // siftGuideMap normally already exists from initSliderBar; this fallback only supplies
        // page 1 and the stored coordinates.
        if(siftGuideMap==null){
            siftGuideMap=new HashMap();
            siftGuideMap.put("page", 1);
            siftGuideMap.put("lat", Cfg.myLatitude);
            siftGuideMap.put("lon", Cfg.myLongitude);
        }
        // Type and destination are overwritten on every call, so each load uses the current tab
        // and city.
        siftGuideMap.put("productType", selectedBarIndex);
        siftGuideMap.put("desPlace",mLocalCity);

        // A previous non-empty result is redrawn without a network call.
        if (localGuidersList != null && localGuidersList.size() > 0) {

              clearMapMarker();
                    drawMarker2Map();

        } else {
            // With no city, page 1 of the address list supplies the destination; with a city,
            // guides are requested for it straight away.
            if(StringUtils.isEmpty(mLocalCity)){
                getAddressList(1);
            }else{
                getGuiderAddressList();
            }

        }


    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    /**
     * Binds the fragment's fields against the root view returned by the base class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Builds the horizontal list and the networking objects. siftGuideMap is rebuilt here with
     * page 1, the stored coordinates at this moment and the current type.
     */
    private void initSliderBar() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        guidePlaceRv.setLayoutManager(linearLayoutManager);
        guidePlaceAdapter = new GuidePlaceAdapter(getContext(), localGuiders);
        guidePlaceRv.setAdapter(guidePlaceAdapter);
        guidePlaceAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                // Only click type 0 is handled; it opens the trip detail for the product id of the
                // tapped row.
                switch (type) {
                    case 0:
                        Intent intent = new Intent(getActivity(), LocalTripDetailActivity.class);
                        intent.putExtra("posttripid", guidePlaceAdapter.data.get(pos).getProductId());
                        getActivity().startActivity(intent);
                        break;
                }
            }
        });
        mCompositeSubscription = new CompositeSubscription();
        localApi = new LocalGuideApi();
        localGuidersList = new ArrayList();
        addressList = new ArrayList();
        siftGuideMap = new HashMap();
        siftGuideMap.put("page", 1);
        siftGuideMap.put("lat", Cfg.myLatitude);
        siftGuideMap.put("lon", Cfg.myLongitude);
        siftGuideMap.put("productType", selectedBarIndex);
        guideSiftBean = new GuideSiftBean();
    }

    @Override
    public void onGuideSift(GuideSiftBean guideSiftBean) {
        onChildGuideSiftChange(guideSiftBean);
    }

    /**
     * Opens the full list with the current guides and type, using request code 17. The parent's
     * city is preferred, and the locally stored city is used only when it is empty.
     */
    @OnClick(R.id.change_jlkf_guide_iv)
    public void changeClick() {
        Intent intent = new Intent(getContext(), JlkfGuideListActivity.class);
        // The cast requires the list held in localGuiders to be Serializable.
        intent.putExtra("data", (Serializable) localGuiders);
        intent.putExtra("type", selectedBarIndex);
        if(StringUtils.NotEmpty(mLocalCity)){
            intent.putExtra("city", mLocalCity);
        }else{
            intent.putExtra("city", city);
        }
        startActivityForResult(intent, 17);
    }

    /**
     * Raises the marker above the others and shows an info window for the guide at the marker's
     * stored index; an index beyond the list shows nothing.
     */
    private void showInfoWindow(Marker marker) {
        marker.setToTop();
        LatLng ll = marker.getPosition();
        int anInt = marker.getExtraInfo().getInt(MARKERPOSITIONKEY);
        localGuider = null;
        if (anInt < localGuiders.size()) {
            localGuider = localGuiders.get(anInt);
            MobclickAgent.onEvent(getActivity(), "0003");
            infoView = getActivity().getLayoutInflater().inflate(
                    R.layout.info_window_local_guide_detail, null);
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
                // A price of exactly 0 shows the no-charge text; any other price fills in the
                // formatted price string.
                if (localGuider.getPrice() == 0) {
                    localGuidePricesTv.setText(mContext.getString(R.string.float_money_text_jlkf_no_money));
                } else {
                    localGuidePricesTv.setText(String.format(getResources().getString(R.string.float_money_text), localGuider.getPrice()));
                }
                // The gender value is compared with a fixed string to choose between the man icon
                // and the woman icon.
                localGuideGenderIv.setImageResource("男".equals(localGuider.getGender()) ? R.mipmap.ic_infowindow_guide_man : R.mipmap.ic_infowindow_guide_woman);
                infoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaiduMap.hideInfoWindow();
                    }
                });

                // The negative offset of icon height plus 0.5dp places the window just above the
                // marker's icon instead of over it.
                InfoWindow infoWindow = new InfoWindow(infoView, ll, -(ShareprefUtils.getLocalGuideIconHeight(getActivity()) + DensityUtil.dip2px(getActivity(), 0.5f)));

                mBaiduMap.showInfoWindow(infoWindow);
                localGuideTitleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "030");
                        Intent intent = new Intent(getActivity(), LocalGuideDetailActivity.class);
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
                localGuideViewDetailLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaiduMap.hideInfoWindow();
                        Intent intent = new Intent(getActivity(), LocalTripDetailActivity.class);
                        intent.putExtra("posttripid", localGuider.getProductId());
                        getActivity().startActivity(intent);
                    }
                });
            }


        }
    }

    @Override
    public void onClickDate() {

    }

    /**
     * Receives location fixes from the LocationClient started in initMapView.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that arrive after the map has been destroyed are ignored.
            if (location == null || mMapView == null) return;
            // Each fix moves the location dot and sets its accuracy circle from the fix radius;
            // the direction is always 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume (),实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * The map is paused together with the fragment. Clearing the subscriptions cancels running
     * requests but leaves the composite usable for later ones, and the progress dialog is
     * dismissed because a cancelled request would never close it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
            DialogUtil.dismissProgess();
        }

    }

    /**
     * Repeats the cleanup from onDestroyView; it only has an effect if the map and client were not
     * already released there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocClient != null) {
            mLocClient.stop();
            mLocClient = null;
        }
        if (mMapView != null) {
            mBaiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 17 is read, and data must then be present; a non-empty city is
        // passed to the parent, which decides what happens next.
        if (resultCode == 17) {
            city = data.getStringExtra("city");
            if(StringUtils.NotEmpty(city)) {
                c2pCallBack.changeCity(city);
            }
        }
    }

    /**
     * Picks a destination when the parent gave no city, then requests guides for it. The cached
     * list is used when present; otherwise the server is asked for the given page.
     */
    private void getAddressList(final int pageNum) {

        List<String> ss = null;
        String str = ACacheUtils.readString(getContext().getApplicationContext(), "mapAddressList");
        if (!TextUtils.isEmpty(str)) {
            // The cache holds the JSON written below. Its entries are appended to addressList, and
            // the first entry becomes the destination.
            ss = GsonUtils.changeGsonToList(str, String.class);
        }
        if (ss != null && ss.size() > 0) {
            addressList.addAll(ss);
            if (siftGuideMap == null) {
                siftGuideMap = new HashMap();
            }

                        siftGuideMap.put("desPlace", addressList.get(0));
                        getGuiderAddressList();

        } else {
            // The dialog stays up when the guide request follows, because that request dismisses
            // it itself; every other outcome dismisses it here.
            DialogUtil.showProgess(getContext());
            Subscription desPlace =
                    localApi.getGuiderAddressList(pageNum)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<String>>() {
                                @Override
                                public void onCompleted() {

                                }



                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.ShowInLong(getContext(), "连接异常，请稍后重试");
                                    DialogUtil.dismissProgess();
                                }

                                @Override
                                public void onNext(List<String> strings) {

                                    if (strings != null && strings.size() > 0) {
                                        // Page 1 replaces the list and later pages append to it,
                                        // and the whole list is cached each time. For example,
                                        // page 1 returning [A, B] caches [A, B] and requests
                                        // guides for A; page 2 returning [C] caches [A, B, C],
                                        // closes the dialog and sends no request.
                                        if (pageNum == 1) {
                                            addressList.clear();
                                        }
                                        addressList.addAll(strings);
                                        ACacheUtils.writeString(getContext().getApplicationContext(), "mapAddressList", GsonUtils.createJsonStr(addressList));
                                    }
                                    if(pageNum==1 && addressList.size() > 0){
                                        if (siftGuideMap == null) {
                                            siftGuideMap = new HashMap();
                                        }
                                        // Only reached when addressList holds at least one
                                        // address.
                                        siftGuideMap.put("desPlace", addressList.get(0));
                                        getGuiderAddressList();
                                    }else{
                                        DialogUtil.dismissProgess();

                                    }

                                }
                            });
            // Tracked so that onPause cancels the request.
            if (mCompositeSubscription != null) {
                mCompositeSubscription.add(desPlace);
            }
        }
    }

    /**
     * Requests guides with the current parameters and shows either the markers and list or the
     * empty state. The progress dialog is dismissed on completion or error.
     */
    private void getGuiderAddressList() {
        DialogUtil.showProgess(getContext());
        if (siftGuideMap == null) {
            siftGuideMap = new HashMap();
            siftGuideMap.put("page", 1);
            siftGuideMap.put("lat", Cfg.myLatitude);
            siftGuideMap.put("lon", Cfg.myLongitude);
        }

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
                        // On error the camera is moved to the stored coordinates and the current
                        // markers and list are left as they are.
                        DialogUtil.dismissProgess();
                        if (mBaiduMap != null) {
                            mBaiduMap.animateMapStatus(
                                    MapStatusUpdateFactory.newLatLng(new LatLng(Cfg.myLatitude, Cfg.myLongitude)));
                        }
                    }

                    @Override
                    public void onNext(List<LocalGuider> localGuiders) {
                        // An empty result moves the camera to the stored coordinates and shows a
                        // hint for the current type. Any type outside 1 to 4 gets an empty hint.
                        // The empty views change only while the map exists.
                        if (ListUtils.isEmpty(localGuiders)) {
                            if (mBaiduMap != null) {
                                mBaiduMap.animateMapStatus(
                                        MapStatusUpdateFactory.newLatLng(new LatLng(Cfg.myLatitude, Cfg.myLongitude)));
                                String hintText = "";
                                switch (selectedBarIndex) {
                                    case 1:
                                        hintText = "当前城市暂无向导信息";
                                        break;
                                    case 2:
                                        hintText = "当前城市暂无民宿信息";
                                        break;
                                    case 3:
                                        hintText = "当前城市暂无包车信息";
                                        break;
                                    case 4:
                                        hintText = "当前城市暂无私房菜信息";
                                        break;

                                }
                                guideTopEmptyTv.setText(hintText);
                                guideTopEmptyTv.setVisibility(View.VISIBLE);
                                changeIv.setVisibility(View.GONE);
                                guideJlkfBottomEmptyLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            guideTopEmptyTv.setVisibility(View.GONE);
                            changeIv.setVisibility(View.VISIBLE);
                            guideJlkfBottomEmptyLl.setVisibility(View.GONE);
                            DialogUtil.dismissProgess();
                            // The cast requires the API to return an ArrayList. The new list is
                            // then drawn as markers, and the adapter is reset to the first row.
                            localGuidersList.clear();
                            localGuidersList = (ArrayList) localGuiders;
                            updateListview(localGuidersList);
                            guidePlaceAdapter.setAnInt(0);
                            guidePlaceAdapter.data.clear();
                            guidePlaceAdapter.data.addAll(localGuiders);
                            guidePlaceAdapter.notifyDataSetChanged();
                            guidePlaceRv.scrollToPosition(0);
                        }
                    }
                });
        if (mCompositeSubscription != null) {
            mCompositeSubscription.add(subscribe);
        }
    }
    /**
     * EventBus delivers PlaceEvents to this method on the main thread. Only an event whose
     * position equals this fragment's type forwards its city to the parent, so each tab reacts
     * only to its own events.
     */
    public void onEventMainThread(PlaceEvent bean) {

        if (bean != null) {
            if (bean.getPos() == selectedBarIndex) {
                c2pCallBack.changeCity(bean.getmCity());
            }
        }

    }

}
