/*
 * Shows a list of points of interest both as markers on a map and as a horizontal paged list,
 * keeping the selected page and the highlighted marker in step. bindDatas stores the items, fills
 * the adapter and calls drawMarker, which adds one marker per item with its list index in the
 * marker's extras and then highlights index 0. Paging the list sets newIndex and calls
 * changeMarkerState, which swaps icons and moves the map if the marker lies outside the area
 * between two anchor views; tapping a marker scrolls the list to that marker's index. A location
 * client feeds the user's position to the map, and the lifecycle methods pass onResume, onPause
 * and destruction on to the map view.
 */
package com.dalmelor.silknets.newproject.poi.view;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Space;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.newproject.adapter.PoiMapRvAdapter;
import com.dalmelor.silknets.newproject.api.PoiChangeA2F;
import com.dalmelor.silknets.newproject.api.PoiChangeF2A;
import com.dalmelor.silknets.newproject.bean.PoiMapItemBean;
import com.dalmelor.silknets.newproject.decoration.SpacesItemDecoration;
import com.dalmelor.silknets.newproject.widget.rvpage.RecyclerViewPager;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * poi 的 fragment 地图
 */
public class PoiMapFragment extends BaseFragment implements PoiChangeA2F {

    /**
     * Bound views are filled by ButterKnife.bind in initComp and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.fragment_poi_map_tmv)
    TextureMapView fragmentPoiMapTmv;
    @Bind(R.id.fragment_poi_rv)
    RecyclerViewPager fragmentPoiRv;
    @Bind(R.id.fragment_poi_anchor)
    Space fragmentPoiAnchor;
    @Bind(R.id.fragment_poi_anchor_lt)
    Space fragmentPoiAnchorLt;
    /**
     * Bundle key under which each marker stores its index into datas, which is also its page index
     * in the list.
     */
    public static final String MARKERPOSITIONKEY = "MARKERPOSITIONKEY";
    private View rootView;
    private CompositeSubscription compositeSubscription;
    private LinearLayoutManager linearLayoutManager;
    private PoiMapRvAdapter mapRvAdapter;
    private BaiduMap baiduMap;
    /**
     * Markers in the same order as datas, so a page index is also an index here; drawMarker clears
     * and refills it.
     */
    private ArrayList<Marker> markerArrayList = new ArrayList<>();
    private ArrayList<PoiMapItemBean> datas;
    /**
     * Position of fragmentPoiAnchor within its parent; -1 in pointY means not measured yet.
     */
    private int pointX = 0;
    private int pointY = -1;
    /**
     * Position of fragmentPoiAnchorLt, read the same way on layout.
     */
    private int pointLTX = 0;
    private int pointLTY = -1;
    /**
     * Map coordinates found under the two anchors, recomputed by getLatLonBund on each selection.
     */
    private LatLng rbLatLng = null;
    private LatLng ltLatLng = null;
    /**
     * Normal and selected marker icons; both are created in initComp before any marker is drawn.
     */
    BitmapDescriptor bitmapDesDef;
    BitmapDescriptor bitmapDesSel;
    /**
     * 地图展示
     */
    private LatLngBounds.Builder latlngBuilder;
    private PoiChangeF2A callBack;
    /**
     * 动态加载面标定位用
     */
    private int exIndex = -1;
    /**
     * Index to highlight next; set by page changes, marker taps and drawMarker.
     */
    private int newIndex = 0;
    /**
     * Running counter that drawMarker resets to 0 and increments per marker to stamp its index.
     */
    private int i = 0;
    // 定位相关
    private LocationClient mLocClient;


    public static PoiMapFragment newInstance() {
        Bundle args = new Bundle();
        PoiMapFragment fragment = new PoiMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before anything below touches the bound fields, and initMapView runs
        // last because it needs the map view.
        rootView = inflater.inflate(R.layout.fragment_poi_map, container, false);
        ButterKnife.bind(this, rootView);
        compositeSubscription = new CompositeSubscription();
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        bitmapDesDef = BitmapDescriptorFactory.fromResource(R.mipmap.ic_poi_map_marker);
        bitmapDesSel = BitmapDescriptorFactory.fromResource(R.mipmap.ic_poi_map_marker_selected);
        fragmentPoiRv.setLayoutManager(linearLayoutManager);
        mapRvAdapter = new PoiMapRvAdapter();
        fragmentPoiRv.setAdapter(mapRvAdapter);
        fragmentPoiRv.setHasFixedSize(true);
        // The item count is read from the adapter just created here, before any data is bound.
        fragmentPoiRv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(), 8), fragmentPoiRv.getAdapter().getItemCount()));
        fragmentPoiRv.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // A page change to the same position is ignored, so the highlight is only redrawn
                // on a real move.
                if (oldPosition != newPosition) {
                    newIndex = newPosition;
                    changeMarkerState();
                }
            }
        });
        fragmentPoiAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads the anchor's position on every layout pass and removes the listener once
                // pointY is no longer -1.
                pointY = (int) fragmentPoiAnchor.getY();
                pointX = (int) fragmentPoiAnchor.getX();
                if (pointY != -1) {
                    // Before API 16 the removal method has the older name
                    // removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        fragmentPoiAnchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        fragmentPoiAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
        fragmentPoiAnchorLt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads the top-left anchor's position the same way, for the other corner of the
                // visible-area bounds.
                pointLTY = (int) fragmentPoiAnchorLt.getY();
                pointLTX = (int) fragmentPoiAnchorLt.getX();
                if (pointY != -1) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        fragmentPoiAnchorLt.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        fragmentPoiAnchorLt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
        initMapView();
        return rootView;
    }


    /**
     * 初始化地图
     */
    private void initMapView() {
        baiduMap = fragmentPoiMapTmv.getMap();
        MyLocationListenner myListener = new MyLocationListenner();
        fragmentPoiMapTmv.showScaleControl(false);
        fragmentPoiMapTmv.showZoomControls(false);
        fragmentPoiMapTmv.removeViewAt(1);     //去掉百度LOGO图标
        UiSettings settings = baiduMap.getUiSettings();
        settings.setOverlookingGesturesEnabled(true);
        settings.setRotateGesturesEnabled(false); //禁用地图旋转手势
        settings.setZoomGesturesEnabled(true); //确定地图是否支持双击放大
        settings.setScrollGesturesEnabled(true);//地图移动拖拽
        baiduMap.setMyLocationEnabled(true);
        // NORMAL mode with direction shown and a null icon, so the map draws its default location
        // marker.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // 定位初始化
        if (mLocClient != null) {
            // Stops any earlier client before a new one replaces it, so only one delivers fixes to
            // the map.
            mLocClient.stop();
        }
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // Zoom is limited to levels 5 through 18.
        baiduMap.setMaxAndMinZoomLevel(18, 5);
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");     //设置坐标类型
        option.setLocationNotify(true);
        // Asks for a new fix every 15000 ms, that is every 15 seconds.
        option.setScanSpan(15000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // Requests a fix right after start instead of waiting for the first scan interval.
        mLocClient.requestLocation();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Reads the index stamped by drawMarker and scrolls the list there; the page
                // listener then updates the highlight. Returning true marks the click as handled.
                newIndex = marker.getExtraInfo().getInt(MARKERPOSITIONKEY);
                if (newIndex != exIndex) {
                    fragmentPoiRv.scrollToPosition(newIndex);
                }
                return true;
            }
        });
    }


    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindDatas(ArrayList<PoiMapItemBean> datas) {
        // The adapter is null if the view has not been created yet; the list is stored either way
        // and the markers are drawn from it.
        this.datas = datas;
        if (mapRvAdapter != null) {
            mapRvAdapter.clearData();
            mapRvAdapter.setDatas(datas);
            if (datas.size() > 0) {
                fragmentPoiRv.smoothScrollToPosition(0);
            }
        }
        drawMarker();
    }

    @Override
    public void addDatas(ArrayList<PoiMapItemBean> datas) {
        // Only the list grows; no markers are added, so pages past markerArrayList's size leave no
        // marker highlighted.
        mapRvAdapter.addDatas(datas);
    }

    @Override
    public void errorDatas() {
    }

    public void setCallBack(PoiChangeF2A callBack) {
        this.callBack = callBack;
    }


    /**
     * 地图画图
     */
    private void drawMarker() {
        // The counter is reset before emission so the first item gets index 0; baiduMap.clear
        // removes the previous markers.
        i = 0;
        if (baiduMap != null) {
            baiduMap.clear();
        }
        if (datas != null && datas.size() > 0) {
            latlngBuilder = null;
            // A fresh bounds builder collects every marker position for this draw.
            latlngBuilder = new LatLngBounds.Builder();
            markerArrayList.clear();
            // Items are emitted in list order and delivered on the main thread, where the overlays
            // are added, so with three items the markers get indices 0, 1 and 2 in order.
            Subscription subscribe = Observable.from(datas).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PoiMapItemBean>() {
                @Override
                public void onNext(PoiMapItemBean localGuider) {
                    LatLng desLatLng = new LatLng(localGuider.getLat(), localGuider.getLon());
                    MarkerOptions oob = new MarkerOptions().position(desLatLng).zIndex(1).draggable(false).icon(bitmapDesDef);
                    Marker mMarker = (Marker) baiduMap.addOverlay(oob);
                    Bundle bundle = new Bundle();
                    bundle.putInt(MARKERPOSITIONKEY, i);
                    mMarker.setExtraInfo(bundle);
                    markerArrayList.add(mMarker);
                    if (latlngBuilder != null) {
                        latlngBuilder.include(desLatLng);
                    }
                    i++;
                }

                @Override
                public void onCompleted() {
                    try {
                        if (baiduMap != null) {
                            // With a single item the map is moved to center on it.
                            if (datas.size() == 1) {
                                LatLng desLatLng = new LatLng(datas.get(0).getLat(), datas.get(0).getLon());
                                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(desLatLng), 15);
                            }
                            // Setting both indices to 0 makes changeMarkerState reset marker 0 and
                            // then highlight it, so the first item starts selected.
                            exIndex = 0;
                            newIndex = 0;
                            changeMarkerState();
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onError(Throwable e) {
                }
            });
            if (compositeSubscription != null) {
                // Keeping the subscription in the composite ties it to the fragment's other
                // subscriptions.
                compositeSubscription.add(subscribe);
            }
        }
    }

    /**
     * 动态加载的 标记 maker替换icon
     */
    private void changeMarkerState() {
        if (markerArrayList != null) {
            // Range checks let a stale or out-of-range index pass without an exception; for
            // example, with 4 markers, exIndex 2 and newIndex 5, marker 2 is reset, nothing is
            // highlighted, and exIndex becomes 5.
            if (exIndex >= 0 && (exIndex < markerArrayList.size()))
                markerArrayList.get(exIndex).setIcon(bitmapDesDef);
            if (newIndex >= 0 && (newIndex < markerArrayList.size())) {
                markerArrayList.get(newIndex).setIcon(bitmapDesSel);
                // Brings the selected marker above overlapping ones.
                markerArrayList.get(newIndex).setToTop();
                // 更改边界数据
                getLatLonBund();
            }
            // The new index becomes the one to reset on the next change.
            exIndex = newIndex;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragmentPoiMapTmv != null) {
            // Destroys the map view while it is still bound, because unbind sets the field to null
            // just after.
            fragmentPoiMapTmv.onDestroy();
        }
        ButterKnife.unbind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocClient != null) {
            // Stopping the client and dropping it ends location updates for this fragment.
            mLocClient.stop();
            mLocClient = null;
        }
        if (fragmentPoiMapTmv != null) {
            fragmentPoiMapTmv.onDestroy();
            fragmentPoiMapTmv = null;
        }
        if (baiduMap != null) {
            // My-location display is turned off before the map reference is dropped.
            baiduMap.setMyLocationEnabled(false);
            baiduMap = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view has to receive the host's onResume and onPause to resume and pause its
        // rendering.
        fragmentPoiMapTmv.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentPoiMapTmv.onPause();
    }


    /**
     * Converts the two anchor pixel positions into map coordinates, builds bounds from them, and
     * moves the map center to the selected marker if the marker lies outside them. Callers must
     * first check that newIndex is a valid index into markerArrayList.
     */
    private void getLatLonBund() {
        rbLatLng = baiduMap.getProjection().fromScreenLocation(new Point(pointX, pointY));
        ltLatLng = baiduMap.getProjection().fromScreenLocation(new Point(pointLTX, pointLTY));
        latlngBuilder = new LatLngBounds.Builder();
        latlngBuilder.include(ltLatLng);
        latlngBuilder.include(rbLatLng);
        if (!latlngBuilder.build().contains(markerArrayList.get(newIndex).getPosition())) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(markerArrayList.get(newIndex).getPosition()), 15);
        }
    }

    /**
     * Pushes each location fix to the map as the user's position, using the fix's radius as
     * accuracy and a fixed direction of 100.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || fragmentPoiMapTmv == null)
                return;
            MyLocationData locData;
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
        }

        /**
         * POI fixes are ignored.
         */
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

}
