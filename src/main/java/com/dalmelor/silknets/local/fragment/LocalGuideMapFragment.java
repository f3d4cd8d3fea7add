/*
 * Shows local guide products of one of four types as photo markers on a Baidu map, with a
 * horizontal list of the same items underneath. Type and filter changes go up to the parent
 * through `c2pCallBack`, and the parent pushes results back through `updateListview`,
 * `P2CUpdateGuideType` and `P2CUpdateGuideSift`. `drawMarker2Map` walks the list on an io thread
 * and asks `addMarker` to fetch each icon with Fresco; markers are added on the UI thread and
 * carry their list index. Tapping a marker uses that index to select and scroll to the matching
 * list row. The shared flag `isLoaded` stops a type change that the parent caused from being
 * echoed back to it as a new request.
 */
package com.dalmelor.silknets.local.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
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
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.obbero.tools.ClickUtils;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.BaseFragmentV4;
import com.dalmelor.silknets.common.bean.LocalGuider;
import com.dalmelor.silknets.common.bean.Location;
import com.dalmelor.silknets.common.ui.sliderbar.GBSlideAdapter;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.UserIconUtils;
import com.dalmelor.silknets.jlkf.home.adapter.GuidePlaceAdapter;
import com.dalmelor.silknets.local.activity.LocalGuideFragmentsActivity;
import com.dalmelor.silknets.local.activity.LocalReleaseActivity;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.local.bean.GuideSiftBean;
import com.dalmelor.silknets.local.callback.C2PGuideGhangeCallBack;
import com.dalmelor.silknets.local.callback.P2CGuideGhangeCallBack;
import com.dalmelor.silknets.local.callback.P2CUpdateCallBack;
import com.dalmelor.silknets.local.dialog.GuideSiftDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LocalGuideMapFragment extends BaseFragmentV4 implements P2CGuideGhangeCallBack, P2CUpdateCallBack, GuideSiftDialog.GuideSiftCallBack {
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.img_localguide_screening)
    ImageView imgLocalguideScreening;
    @Bind(R.id.img_localguide_release)
    ImageView imgLocalguideRelease;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.guide_jlkf_rv)
    RecyclerView guideJlkfRv;
    @Bind(R.id.guide_jlkf_car_rb)
    RadioButton guideJlkfCarRb;
    @Bind(R.id.guide_jlkf_place_rb)
    RadioButton guideJlkfPlaceRb;
    @Bind(R.id.guide_jlkf_food_rb)
    RadioButton guideJlkfFoodRb;
    @Bind(R.id.guide_jlkf_tour_rb)
    RadioButton guideJlkfTourRb;
    @Bind(R.id.guide_jlkf_bottom_ll)
    LinearLayout guideJlkfBottomLl;
    /**
     * Current product type: 1 tour, 2 place, 3 car, 4 food, matching the radio ids in the
     * checked-change listener.
     */
    private int selectedBarIndex = 1;
    private static final  String MARKERPOSITIONKEY = "markerPositionKey";
    /**
     * When false, the next radio check change is swallowed and the flag is set back to true, so
     * the parent is not asked to load again.
     */
    private boolean isLoaded=true;
    LocalGuider localGuider;
    /**
     * Pixel size passed to the image server resize query in `addMarker`, computed once in
     * `initComp` from 50 dp.
     */
    private int USEIMAGEWIDTH;
    List<LocalGuider> localGuiders;
    private GBSlideAdapter mAdapter;
    private GuideSiftDialog dialog;
    private GuideSiftBean guideSiftBean;
    private GuidePlaceAdapter guidePlaceAdapter;
    // 定位相关
    private LocationClient mLocClient;
    private BaiduMap mBaiduMap;
    int productType = 1;
    /**
     * Holds only the most recently started icon fetch; a type change closes this one.
     */
    private DataSource<CloseableReference<CloseableImage>> dataSource;
    View infoView;
    private LatLngBounds.Builder latlngBuilder;
    private CompositeSubscription compositeSubscription;
    /**
     * List position the next marker will carry, advanced once per guide in `onNext`, skipped ones
     * included.
     */
    int markerIndex = 0;

    C2PGuideGhangeCallBack c2pCallBack;

    /**
     * `productType` is the type first shown (1 to 4); `callBack` receives every type and filter
     * change this fragment makes.
     */
    public LocalGuideMapFragment(C2PGuideGhangeCallBack callBack, int productType) {
        this.c2pCallBack = callBack;
        this.productType = productType;
    }

    @Override

    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        mRootView = inflater.inflate(R.layout.fragment_localguide_map, container, false);
        USEIMAGEWIDTH = DensityUtil.dip2px(getActivity(), 50);
        guideSiftBean = new GuideSiftBean();
        // Views must be bound before `initMapView` and `initRbs`, which both use the bound fields.
        ButterKnife.bind(this, mRootView);
        initMapView();
        initRbs();
        // Created after `initRbs` has attached the radio listener, which is why that listener
        // null-checks it.
        compositeSubscription = new CompositeSubscription();
        // Asks the host to look up its current location name, but only when the host is
        // LocalGuideFragmentsActivity; any other host leaves the map where it starts.
        moveMapView();
        return mRootView;
    }

    private void moveMapView() {
        if (getActivity() instanceof LocalGuideFragmentsActivity) {
            ((LocalGuideFragmentsActivity) getActivity()).getCityLocation(((LocalGuideFragmentsActivity) getActivity()).mLocationName);
        }
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View view) {

    }

    private void initRbs() {
        // The starting button is checked before the listener below is attached, so this first
        // selection does not send a request to the parent. A value outside 1 to 4 checks nothing,
        // but still becomes `selectedBarIndex`.
        switch (productType) {
            case 1:
                guideJlkfTourRb.setChecked(true);
                break;
            case 2:
                guideJlkfPlaceRb.setChecked(true);
                break;

            case 3:
                guideJlkfCarRb.setChecked(true);
                break;
            case 4:
                guideJlkfFoodRb.setChecked(true);
                break;
            default:
                break;
        }
        selectedBarIndex = productType;

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                View checkedView = group.findViewById(checkedId);
                // Ignores events whose id does not resolve to a checked RadioButton, such as -1
                // after the group is cleared.
                if (!(checkedView instanceof RadioButton) || !((RadioButton) checkedView).isChecked()) {
                    return;
                }
                switch (checkedId) {
                    case R.id.guide_jlkf_tour_rb:
                        selectedBarIndex = 1;
                        break;

                    case R.id.guide_jlkf_place_rb:
                        selectedBarIndex = 2;
                        break;

                    case R.id.guide_jlkf_car_rb:
                        selectedBarIndex = 3;
                        break;

                    case R.id.guide_jlkf_food_rb:
                        selectedBarIndex = 4;
                        break;
                    default:
                        break;
                }
                // Cancels a marker drawing still running and the latest icon fetch, so icons for
                // the previous type are not added after the switch.
                if (compositeSubscription != null) {
                    compositeSubscription.clear();
                    if (dataSource != null) {
                        dataSource.close();
                    }
                }

                // A false flag means this change was set in code after a parent push or a type
                // mismatch in `drawMarker2Map`. It is consumed here instead of requesting data
                // again.
                if (isLoaded) {
                    onChildGuideTypeChange(selectedBarIndex);
                } else {
                    isLoaded = true;
                }


            }
        });

        localGuiders = new ArrayList<>();

        // Horizontal list backed by the same items as the markers, so a marker's stored index is
        // also its row.
        guideJlkfRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        guidePlaceAdapter = new GuidePlaceAdapter(getContext(), localGuiders);
        guideJlkfRv.setAdapter(guidePlaceAdapter);
        guidePlaceAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                Intent intent;

                // Only click type 0 from the adapter does something: it opens trip detail for the
                // tapped row's product id.
                switch (type) {
                    case 0:
                        intent = new Intent(getActivity(), LocalTripDetailActivity.class);
                        intent.putExtra("posttripid", guidePlaceAdapter.data.get(pos).getProductId());
                        getActivity().startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void updateListview(List<LocalGuider> localGuiderList) {
        // A null list is treated as empty, which clears the markers and hides the list.
        if (localGuiderList == null) {
            localGuiders = new ArrayList<>();
        } else {
            localGuiders = localGuiderList;
        }
        try {
            // The calling thread is paused for 200 ms before the map is cleared and redrawn.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        clearMapMarker();
        if (localGuiders.size() > 0) {
            drawMarker2Map();
            if (guideJlkfRv.getVisibility() == View.GONE)
                guideJlkfRv.setVisibility(View.VISIBLE);
            if (guidePlaceAdapter != null) {
                // The first row is selected and the adapter's own list is refilled in place rather
                // than replaced.
                guidePlaceAdapter.setAnInt(0);//默认选中0
                guidePlaceAdapter.data.clear();
                guidePlaceAdapter.data.addAll(localGuiders);
                guidePlaceAdapter.notifyDataSetChanged();
            }

        } else {
            guidePlaceAdapter.data.clear();
            guidePlaceAdapter.notifyDataSetChanged();
            guideJlkfRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeCity(String city) {

    }

    @Override
    public void changeCityLocation(Location location) {
        if (mBaiduMap != null) {
            // Centers on the given point at zoom level 16; calls that arrive before `initMapView`
            // has run are ignored.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
        }

    }

    // 在地图上为每个导游添加marker
    private void drawMarker2Map() {
        // Example: for guides [A with location, B without, C with location], A's marker stores 0,
        // B is skipped, and C stores 2, matching their list rows.
        markerIndex = 0;
        if (localGuiders != null && localGuiders.size() > 0) {
            // 地图移动到用户聚焦的地方
            latlngBuilder = new LatLngBounds.Builder();


            // If the data belongs to a type other than the selected one, the parent is expected to
            // switch the radio to match. The flag stops that switch from issuing another request.
            if (localGuiders.get(0).getProductType() != selectedBarIndex) {
                isLoaded = false;// 表明不需要在读取数据
            }
            // The progress dialog is dismissed in `onCompleted`; `onError` does nothing.
            DialogUtil.showProgess(mActivity);
            Subscription subscribe = Observable.from(localGuiders).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<LocalGuider>() {
                        @Override
                        public void onCompleted() {
                            DialogUtil.dismissProgess();
                            try {
                                // 缩放地图，使所有Overlay都在合适的视野内
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latlngBuilder.build()));

                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(LocalGuider localGuider) {
                            // Only the first location of each guide is used. A guide with no
                            // location gets no marker, but keeps its list position.
                            if (localGuider.getLocation() == null || localGuider.getLocation().isEmpty()) {
                                markerIndex += 1;
                                return;
                            }
                            addMarker(localGuider.getIconurl(), localGuider.getLocation().get(0).getLat(), localGuider.getLocation().get(0).getLon(), localGuider.getIsAuth(), markerIndex);
                            latlngBuilder.include(new LatLng(localGuider.getLocation().get(0).getLat(), localGuider.getLocation().get(0).getLon()));
                            markerIndex += 1;

                        }
                    });
            compositeSubscription.add(subscribe);
        }
    }

    private void addMarker(String imageUrl, double lat, double lon, int isAuth, int markerPosition) {
        String imageStr; //所有主界面显示marker的图标宽高都是50dp，故而就把这里写死了
        // Images from that host are requested square at `USEIMAGEWIDTH` as interlaced WebP. For
        // example, a width of 150 appends "?imageView2/1/w/150/h/150/interlace/1/format/webp".
        // Other URLs are fetched unchanged.
        if (imageUrl.startsWith("http://images.example")) {
            imageStr = imageUrl + "?imageView2/1/w/" + USEIMAGEWIDTH + "/h/" + USEIMAGEWIDTH + "/interlace/1/format/webp";
        } else {
            imageStr = imageUrl;
        }

        ImageRequest imageRequest =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageStr))
                        .setProgressiveRenderingEnabled(true)
                        .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);//在你的Activity或Fragment中
        // Callbacks run on the UI thread through the immediate executor, so adding overlays is
        // done there even though `drawMarker2Map` calls this from an io thread. Markers appear in
        // fetch-completion order, so the list index is stored in each marker rather than inferred.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                //现在就可以将Bitmap显示在UI上，或者其他处理啦～
                if (bitmap != null) {
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(lat, lon)).zIndex(1).draggable(false)
                            .icon(BitmapDescriptorFactory.fromBitmap(UserIconUtils.createCircleImage(mContext, bitmap, isAuth)));
                    Marker mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
                    Bundle bundle = new Bundle();
                    bundle.putInt(MARKERPOSITIONKEY, markerPosition);
                    mMarker.setExtraInfo(bundle);
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // A failed fetch still places a marker, drawn by passing null to the circle-icon
                // helper, so the guide stays clickable on the map.
                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(lat, lon)).zIndex(1).draggable(false)
                        .icon(BitmapDescriptorFactory.fromBitmap(UserIconUtils.createCircleImage(mContext, null, isAuth)));
                Marker mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
                Bundle bundle = new Bundle();
                bundle.putInt(MARKERPOSITIONKEY, markerPosition);
                mMarker.setExtraInfo(bundle);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    public void clearMapMarker() {
        // Removes every overlay on the map, not just guide markers; it is called before each
        // redraw and on each type or filter change.
        mBaiduMap.clear();
    }


    @Override
    public void P2CUpdateGuideType(int guideType) {
        // A push matching the current type does nothing; otherwise the flag is cleared before
        // checking, so the resulting checked change is not reported back up.
        if (guideType != selectedBarIndex) {
            LogUtils.e("//", "P2CUpdateGuideType: child" + guideType);
            isLoaded = false;// 表明不需要在读取数据
            rg.check(guideType - 1);
            switch (guideType) {
                case 1:
                    guideJlkfTourRb.setChecked(true);
                    break;
                case 2:
                    guideJlkfPlaceRb.setChecked(true);
                    break;
                case 3:
                    guideJlkfCarRb.setChecked(true);
                    break;
                case 4:
                    guideJlkfFoodRb.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void P2CUpdateGuideSift(GuideSiftBean guideSiftBean) {
        // Only stored; the dialog receives it the next time it is opened in
        // `setLocalguideScreening`.
        this.guideSiftBean = guideSiftBean;
    }

    private void onChildGuideTypeChange(int guideType) {
        // Old markers are removed immediately; new ones come only when the parent answers through
        // `updateListview`.
        clearMapMarker();
        c2pCallBack.C2PUpdateGuideType(guideType);
    }

    private void onChildGuideSiftChange(GuideSiftBean guideSift) {
        // Called from the dialog through `onGuideSift`; stores the filter, clears the map and
        // forwards the filter to the parent.
        guideSiftBean = guideSift;
        clearMapMarker();
        c2pCallBack.C2PUpdateGuideSift(guideSiftBean);
    }

    private void initMapView() {
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();
        MyLocationListenner myListener = new MyLocationListenner();
        //定位初始化
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // GPS is on, coordinates are Baidu's bd09ll latitude and longitude to match the map, and a
        // fix is requested every 15000 ms (15 s).
        option.setScanSpan(15000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位显示样式
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map hides any info window; the return of false from the POI click
                // leaves POI taps unconsumed.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showInfoWindow(marker);
                // Returning true consumes the tap, so the map's own marker handling does not run
                // after `showInfoWindow`.
                return true;

            }
        });
    }

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view
            // 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }

            // Accuracy comes from the fix radius, and heading is always 100 degrees.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds again against the root view that the base class returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onGuideSift(GuideSiftBean bean) {
        onChildGuideSiftChange(bean);
    }

    @Override
    public void onClickDate() {

    }

    @OnClick(R.id.img_localguide_release)
    public void setLocalguideRelease(View view) {
        MobclickAgent.onEvent(getActivity(), "031");
        Intent intent = new Intent(getActivity(),
                LocalReleaseActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.img_localguide_screening)
    public void setLocalguideScreening(View view) {
        MobclickAgent.onEvent(getActivity(), "0002");
        // The dialog is created once and reused. It is shown first, then filled with the current
        // filter, then given this fragment as its callback.
        if (dialog == null)
            dialog = GuideSiftDialog.newInstance();
        dialog.show(getActivity().getFragmentManager(), "dialog");
        dialog.updateView(guideSiftBean);
        dialog.setCallBack(this);
    }

    private void showInfoWindow(Marker marker) {
        marker.setToTop();
        // Reads the list index saved by `addMarker`, selects that row and scrolls the list to it;
        // no info window is opened here.
        int aInt = marker.getExtraInfo().getInt(MARKERPOSITIONKEY);
        guidePlaceAdapter.setAnInt(aInt);
        guideJlkfRv.scrollToPosition(aInt);

    }

    /**
     * 销毁时停止定位并销毁地图相关
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出时销毁定位
        if (mLocClient != null) {
            mLocClient.stop();
            mLocClient = null;
        }
        // 关闭定位图层
        if (mMapView != null) {
            mBaiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView's own resume and pause are forwarded from the fragment lifecycle.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }



}
