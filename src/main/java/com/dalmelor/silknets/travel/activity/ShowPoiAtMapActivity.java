/*
 * Shows the points of interest of one city in a saved trip on a map, one day at a time. A Baidu
 * MapView and a Google map fragment are stacked, and the switch icon shows one or the other.
 * initData takes the trip and city index from the intent, drops POIs with an empty id, builds a
 * tab per day and loads day mCurDay; tapping a tab reloads through switchPoiList. Each load
 * fetches every POI's first image with Fresco and turns it into a round marker whose title, and on
 * Google also its tag, is the POI's index in the day's list. Baidu markers are added as each image
 * arrives, while Google image markers wait until the whole day has answered and are then drawn
 * through the handler.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.facebook.common.executors.CallerThreadExecutor;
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.PoiMapIconUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.poi.activity.POIDetailsActivity;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.DayInTrip;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.ui.MapDayView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 在地图上展示游玩的景点
 */

public class ShowPoiAtMapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener, OnMapReadyCallback {
    private static final String TAG = "ShowPoiAtMapActivity";
    @Bind(R.id.linearDayContainer)
    LinearLayout linearMapDayContainer; //景点显示那一天上面的tab
    @Bind(R.id.linear_bottom_container)
    LinearLayout linearNavigator;
    @Bind(R.id.mapView_poi)
    MapView mapviewBaidu;
    @Bind(R.id.switch_map_iv)
    ImageView switchMapIv;
    @Bind(R.id.poi_map_info_tv)
    TextView poiMapInfoTv;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.google_map_rl)
    RelativeLayout googleMapRl;
    /**
     * 0-based index into the city's day list, read by every marker callback and click handler.
     * Changing it makes in-flight image callbacks for the old day return early.
     */
    private int mCurDay = 0; //当前的第几天
    private Trip mUserTrip;
    /**
     * Index into the trip's city list, taken from the "city" extra; it is -1 when the extra is
     * absent, and then initData loads nothing.
     */
    private int mCity;
    private CityTripBean mCityTrip;
    /**
     * Set by Baidu and Google marker clicks and by info-window taps; the navigate button builds
     * its geo URI from it.
     */
    private Poi mClickedPoi; //当前点击的景点
    private List<String> mDaysList; ///去了几天
    /**
     * Baidu marker that currently shows the selected icon, or null. Map clicks and marker clicks
     * use it to restore the normal icon from bitmaps.
     */
    private Marker mPreClickedMarker;
    private BaiduMap mBaiduMap;
    private BitmapDescriptor mNormalIcon;
    private BitmapDescriptor mClickedIcon;
    private List<MarkerOptions> mMarkerOpList = new ArrayList<>();
    /**
     * Decoded images for the current day, indexed by POI position, with null where an image has
     * not arrived or has failed. Each Baidu load refills it with nulls.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Same index layout as bitmaps, but for the Google map; onDrawBitmap2GM draws a marker for
     * each non-null slot.
     */
    private ArrayList<Bitmap> googleBitmaps = new ArrayList<Bitmap>();
    /**
     * Incremented on each Google load. Callbacks compare it with the value captured when their
     * load started, so results from an earlier load are ignored.
     */
    private int mGoogleLoadId;
    /**
     * Counts the Google image callbacks of the current load, successes and failures alike;
     * reaching the POI count triggers the draw.
     */
    private int mGoogleLoadedCount;

    private static final String MAP_URL = "file:///android_asset/google_map/index.html";
    private GoogleMap mMap;
    /**
     * Google marker that currently shows the selected icon, or null.
     */
    private com.google.android.gms.maps.model.Marker mgoogleClickedMarker;

    /**
     * Message 1 draws the Google markers once every image request of the day has finished.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                onDrawBitmap2GM();
            }
        }
    };

    /**
     * Handles the two views the binder wires up. Navigation hands the last clicked POI's
     * coordinates and Chinese title to whatever app opens geo: URIs.
     */
    @OnClick({R.id.relative_start_navigate, R.id.ll_back_layout})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.relative_start_navigate:
                try {
                    LogUtils.d(TAG, "start nav: " + mClickedPoi.latitude + "," + mClickedPoi.longitude);
                    // For a POI at 39.9, 116.4 the URI becomes geo:39.9,116.4?q= followed by the
                    // title.
                    Uri uri = Uri.parse("geo:" + mClickedPoi.latitude + "," + mClickedPoi.longitude + "?q=" + mClickedPoi.getCnTitle());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.ShowInShort(ShowPoiAtMapActivity.this, "请先安装地图软件");
                }

                break;
            case R.id.ll_back_layout:
                finish();
                break;
            // Clicks on linearNavigator itself, registered in initComp, reach this branch and do
            // nothing.
            default:
                break;
        }
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        // The Baidu SDK has to be initialised before its MapView is created, so it is done here,
        // before the layout id is returned for inflation.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_show_poi_at_map;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        // Both maps are set up before initData, because switchPoiList draws onto mBaiduMap
        // straight away; the Google map only becomes usable later, in onMapReady.
        initBaiduMap();
        initGoogleMap();
        linearNavigator.setOnClickListener(this);
        txtTitleContent.setText(getString(R.string.map_name));
        Intent intent = getIntent();
        if (intent != null) {
            initData(intent);
        }
        // Each tap swaps the maps: if the Google container is visible the Baidu map is shown,
        // otherwise the Google one is.
        switchMapIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (googleMapRl.getVisibility() == View.VISIBLE) {
                    showBaiduMap(true);
                } else {
                    showBaiduMap(false);
                }
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        // POIs removed below are removed from this object, which mCityTrip and every later lookup
        // share.
        mUserTrip = (Trip) intent.getSerializableExtra("mTrip");
        mCity = intent.getIntExtra("city", -1);
        if (mUserTrip != null && mCity >= 0) {
            mCityTrip = mUserTrip.getCitytrips().get(mCity);
            int poiSize = 0;
            //筛选一下在哪里的id为空,不显示这些
            for (DayInTrip dayInTrip : mCityTrip.getDaytrips()) {
                // Counted before the filter, so the header total includes POIs that are then
                // removed: a day of 4 POIs with one empty id adds 4 here, while only 3 are drawn.
                poiSize += dayInTrip.getPois().size(); //所有景点的个数
                Iterator<Poi> poiIterator = dayInTrip.getPois().iterator();
                while (poiIterator.hasNext()) {
                    if (StringUtils.isEmpty(poiIterator.next().getId())) {
                        poiIterator.remove();
                    }
                }
            }
            //计算本城市所有天数的景点总数
            poiMapInfoTv.setText(mCityTrip.getDaytrips().size() + "天," + poiSize + "条旅程安排");
            if (mUserTrip.getCitytrips().get(mCity).getDaytrips() != null) {
                mDaysList = setDayList(mUserTrip.getCitytrips().get(mCity).getDaytrips().size());
                initTopDayListView(mDaysList);
            }
            // Draws day 0. If that day has no POIs, nothing is drawn and, unlike a tab tap, no
            // toast appears.
            switchPoiList(mCurDay);
        }
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    private void initBaiduMap() {

        mapviewBaidu.showZoomControls(false);
        mapviewBaidu.showScaleControl(false);
        mBaiduMap = mapviewBaidu.getMap();
        mNormalIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_poi_location);
        mClickedIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_poi_location_selected);
        // Besides the zoom and scale controls turned off above, hides the MapView's second child
        // when it is an ImageView or a ZoomControls.
        View child = mapviewBaidu.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.setOnMarkerClickListener(this);
        // A tap on empty map deselects. The selected marker gets its POI image back in normal
        // style, or a blank circle if its index lies outside bitmaps, and the info window closes.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (mPreClickedMarker != null) {
                    if (Integer.valueOf(mPreClickedMarker.getTitle()) < bitmaps.size()) {
                        mPreClickedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(ShowPoiAtMapActivity.this, bitmaps.get(Integer.valueOf(mPreClickedMarker.getTitle())), 0)));
                    } else {
                        mPreClickedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(ShowPoiAtMapActivity.this, null, 0)));
                    }

                    mPreClickedMarker = null;
                }
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves taps on Baidu's own map POIs unhandled here.
                return false;
            }
        });
    }

    private void initGoogleMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.google_map);
        mapFragment.getMapAsync(this);
    }


    /**
     * 地图点击显示的InforWindow
     *
     * @param marker 被点击的标记
     */
    private void showInfoWindow(Marker marker) {
        // Brings the marker above any overlapping markers before its window opens.
        marker.setToTop();
        LatLng ll = marker.getPosition();
        /**
         * 弹出infoWindow
         */
        View view = getLayoutInflater().inflate(R.layout.info_windows_poi_map, null);

        TextView poiMapNamETv = (TextView) view.findViewById(R.id.item_poi_map_name_tv);
        SimpleDraweeView poiMapiv = (SimpleDraweeView) view.findViewById(R.id.item_poi_map_iv);

        // The marker title holds the POI's index in the current day's list, set when the marker
        // was created; the name and first image URL are read from that POI.
        poiMapNamETv.setText(mCityTrip.getDaytrips().get(mCurDay).getPois().get(Integer.valueOf(marker.getTitle())).getCn_title());
        poiMapiv.setImageURI(Uri.parse(mCityTrip.getDaytrips().get(mCurDay).getPois().get(Integer.valueOf(marker.getTitle())).getImage_urls().get(0)));
        // The y offset of minus (stored icon height + 24 dp) places the window above the marker
        // icon instead of over it.
        InfoWindow infoWindow = new InfoWindow(view, ll, -(ShareprefUtils.getPoiMapIconHeight(this) + DensityUtil.dip2px(this, 24)));
        mBaiduMap.showInfoWindow(infoWindow);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mCurDay at tap time to find the POI, then opens POIDetailsActivity with
                // that POI's id under "Id".
                mClickedPoi = mCityTrip.getDaytrips().get(mCurDay).pois.get(Integer.valueOf(marker.getTitle()));
                Intent intent = new Intent(ShowPoiAtMapActivity.this, POIDetailsActivity.class);
                intent.putExtra("Id", mClickedPoi.getPoiId());
                startActivity(intent);
            }
        });
    }

    /**
     * @param poiList 景点列表
     */
    private void loadPoi2MapForBaidu(@NonNull final List<Poi> poiList) {

        // Clears all overlays and resets bitmaps to one null slot per POI, so callbacks arriving
        // in any order can store their image at their own index.
        mBaiduMap.clear();
        //添加地图标记
        bitmaps.clear();
        bitmaps.addAll(Collections.nCopies(poiList.size(), (Bitmap) null));
        // poiList must be non-empty; switchPoiList only calls this with a non-empty list.
        Poi location = poiList.get(0); //把第一个地点定位到中心
        for (int i = 0; i < poiList.size(); i++) {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(poiList.get(i).getImage_urls().get(0)))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
            final int finalI = i;
            // UiThreadImmediateExecutorService runs the callbacks on the UI thread, so they can
            // touch the map and the shared lists directly.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {
                    // Drops the result when the current day's list is no longer this same list
                    // object, which happens once the user has switched days after the request was
                    // made.
                    if (poiList != mCityTrip.getDaytrips().get(mCurDay).pois) {
                        return;
                    }
                    // Bitmaps are stored at their POI index.
                    bitmaps.set(finalI, bitmap);
                    Poi poi = poiList.get(finalI);
                    MarkerOptions markerOptions = new MarkerOptions();
                    LogUtils.d(TAG, "mark: " + poi.getCnTitle());
                    LatLng latLng = new LatLng(poi.latitude, poi.longitude);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(ShowPoiAtMapActivity.this, bitmap, 0)));
                    // onMarkerClick, showInfoWindow and the map click listener all use this index
                    // title to find the POI and its bitmap.
                    markerOptions.title(String.valueOf(finalI));
                    markerOptions.position(latLng)
                            .zIndex(1)
                            .draggable(true);
                    mBaiduMap.addOverlay(markerOptions);
                    mMarkerOpList.add(markerOptions);
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    if (poiList != mCityTrip.getDaytrips().get(mCurDay).pois) {
                        return;
                    }
                    Poi poi = poiList.get(finalI);
                    MarkerOptions markerOptions = new MarkerOptions();
                    LatLng latLng = new LatLng(poi.latitude, poi.longitude);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(ShowPoiAtMapActivity.this, null, 0)));
                    markerOptions.title(String.valueOf(finalI));
                    markerOptions.position(latLng);
                    mBaiduMap.addOverlay(markerOptions);
                    mMarkerOpList.add(markerOptions);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }

        LatLng cenpt = new LatLng(location.latitude, location.longitude);
        // Passing -1 lets moveView choose the zoom from the day's POI count. Centring happens at
        // once, without waiting for any marker.
        moveView(cenpt, -1);
    }

    /**
     * Does nothing until onMapReady has set mMap; onMapReady then calls this for the current day.
     */
    private void loadPoi2GoogleMap(@NonNull final List<Poi> poiList) {
        if (mMap != null) {
            mMap.clear();
            googleBitmaps.clear();
            googleBitmaps.addAll(Collections.nCopies(poiList.size(), (Bitmap) null));
            mGoogleLoadedCount = 0;
            // Each load gets a new id, which its callbacks capture, so callbacks of a superseded
            // load return early even when the day is the same.
            final int loadId = ++mGoogleLoadId;
            for (int i = 0; i < poiList.size(); i++) {
                Poi poi = poiList.get(i);
                if (mMap != null) {
                    ImageRequest imageRequest = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(poi.getImage_urls().get(0)))
                            .setProgressiveRenderingEnabled(false)
                            .build();
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
                    final int finalI = i;
                    dataSource.subscribe(new BaseBitmapDataSubscriber() {
                        @Override
                        public void onNewResultImpl(Bitmap bitmap) {
                            // Reloads of the same day share one POI list, so the id check, not the
                            // list comparison, is what discards their stale results.
                            if (loadId != mGoogleLoadId || poiList != mCityTrip.getDaytrips().get(mCurDay).pois) {
                                return;
                            }
                            googleBitmaps.set(finalI, bitmap);
                            // The Google markers with images are drawn only after the callbacks for
                            // all POIs have finished. The drawing is posted through the
                            // handler as message 1.
                            if (++mGoogleLoadedCount == poiList.size()) {
                                handler.sendMessage(handler.obtainMessage(1));
                            }

                        }

                        @Override
                        public void onFailureImpl(DataSource dataSource) {
                            if (loadId != mGoogleLoadId || poiList != mCityTrip.getDaytrips().get(mCurDay).pois) {
                                return;
                            }
                            //若加载失败，采用默认的空白圆
                            com.google.android.gms.maps.model.LatLng sydney = new com.google.android.gms.maps.model.LatLng(poi.getLatitude(), poi.getLongitude());
                            com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();
                            options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(ShowPoiAtMapActivity.this, null, 0)));
                            options.title(String.valueOf(finalI));
                            options.position(sydney);
                            com.google.android.gms.maps.model.Marker marker = mMap.addMarker(options);
                            // The tag carries the POI index, which the Google listeners read.
                            // These fallback markers get the same numeric title as the ones
                            // created in onDrawBitmap2GM.
                            marker.setTag(finalI);
                            // Failures count toward the total too. With 3 POIs of which one fails,
                            // whichever callback comes third sends message 1.
                            if (++mGoogleLoadedCount == poiList.size()) {
                                handler.sendMessage(handler.obtainMessage(1));
                            }
                        }
                    }, UiThreadImmediateExecutorService.getInstance());
                }

            }
        }
    }

    /**
     * Draws a Google marker for each loaded image of the current day, then centres on the day's
     * first POI and zooms to 13. Null slots are skipped, because their failure callbacks already
     * placed blank markers. The size check keeps the index loop within the current day's list; if
     * the check fails, the camera still moves.
     */
    private void onDrawBitmap2GM() {
        if (mCityTrip.getDaytrips().get(mCurDay).pois.size() >= googleBitmaps.size()) {
            for (int i = 0; i < googleBitmaps.size(); i++) {
                if (googleBitmaps.get(i) == null) {
                    continue;
                }
                com.google.android.gms.maps.model.LatLng sydney = new com.google.android.gms.maps.model.LatLng(mCityTrip.getDaytrips().get(mCurDay).pois.get(i).getLatitude(), mCityTrip.getDaytrips().get(mCurDay).pois.get(i).getLongitude());
                com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();
                options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(this, googleBitmaps.get(i), 0)));
                options.title(String.valueOf(i));
                options.position(sydney);
                com.google.android.gms.maps.model.Marker marker = mMap.addMarker(options);
                marker.setTag(i);
            }
        }
        // This runs only after every image of the load has answered, so the Google camera moves
        // later than the Baidu one, which moves as soon as the load starts.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(mCityTrip.getDaytrips().get(mCurDay).pois.get(0).getLatitude(), mCityTrip.getDaytrips().get(mCurDay).pois.get(0).getLongitude())));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(13));
    }

    /**
     * 定位view,根据当天景点数量选择zoom level
     *
     * @param geoPt
     */
    private void moveView(LatLng geoPt, int definedZoom) {
        int zoom = 0;
        // In the default case the zoom depends on the day's POI count: fewer than 5 gives 12, 5 to
        // 7 gives 10, and 8 or more gives 8. A day with 6 POIs is therefore shown at zoom 10, and
        // a null pois list leaves zoom at 0.
        if (definedZoom == -1) {
            DayInTrip dayInTrip = mCityTrip.getDaytrips().get(mCurDay);
            if (dayInTrip.pois != null) {
                if (dayInTrip.pois.size() < 5) {
                    zoom = 12;
                } else if (dayInTrip.pois.size() < 8) {
                    zoom = 10;
                } else {
                    zoom = 8;
                }
            }
        } else {
            zoom = definedZoom;
        }

        MapStatus mapStatus = new MapStatus.Builder().target(geoPt).zoom(zoom).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mapviewBaidu.refreshDrawableState();
    }

    //初始化顶部Tab, 展示地图天数,第一天第二天..
    private void initTopDayListView(@NonNull List<String> list) {
        // Creates one tab per label, tagged with its 0-based day index, which the click handler
        // turns into mCurDay.
        for (int i = 0; i < list.size(); i++) {
            MapDayView mapDayView = new MapDayView(ShowPoiAtMapActivity.this);
            mapDayView.setText(list.get(i));
            mapDayView.setTag(i);
            mapDayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    // mCurDay changes even when the chosen day turns out to be empty, so pending
                    // image callbacks for the previous day are dropped.
                    mCurDay = pos;
                    for (int j = 0; j < linearMapDayContainer.getChildCount(); j++) {
                        MapDayView mapDayView = (MapDayView) linearMapDayContainer.getChildAt(j);
                        if (pos == j) {
                            mapDayView.setOnClickedStatus(true);
                        } else {
                            mapDayView.setOnClickedStatus(false);
                        }
                    }
                    // For a day with no POIs, switchPoiList leaves both maps untouched, so they
                    // are cleared here before the toast.
                    boolean changed = switchPoiList(pos);
                    if (!changed) {
                        if (mMap != null) {
                            mMap.clear();
                        }
                        mBaiduMap.clear();
                        ToastUtils.ShowInShort(ShowPoiAtMapActivity.this, "这一天没有游玩任何景点,请先添加景点");
                    }
                }
            });
            linearMapDayContainer.addView(mapDayView);
        }

        ((MapDayView) linearMapDayContainer.getChildAt(mCurDay)).setOnClickedStatus(true);
    }

    //使用中文数字表示天数
    public List<String> ArabitNum2ChineseNum(int num) {
        List<String> list = new ArrayList<>();
        String[] number = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] unit = {"", "十", "百", "千", "万", "十", "百", "千", "亿"};
        StringBuffer sb = new StringBuffer();
        // For each day from 1 to num, writes the decimal digits as Chinese numerals, then adds
        // place units. For 12 the digits give one and two, the tens unit goes between them, and
        // the label is "第一十二天"; for 3 the label is "第三天".
        for (int i = 1; i <= num; i++) {
            String sNum = String.valueOf(i);
            for (int j = 0; j < sNum.length(); j++) {
                String index = String.valueOf(sNum.charAt(j));//取出第j位的值
                sb = sb.append(number[Integer.parseInt(index)]);
            }
            sNum = String.valueOf(sb);
            int k = 0;
            int sLength = sNum.length();
            // Walks insertion points from the end back to 1, so k takes units in order from the
            // ones place: the empty unit after the last digit, the tens unit before it, and so on.
            for (int j = sLength; j > 0; j--) {
                sb = sb.insert(j, unit[k]);
                k++;
            }
            sNum = "第" + sb + "天";
            list.add(sNum);
            sb = new StringBuffer();
        }
        return list;
    }

    //使用阿拉伯数字表示天数
    public List<String> setDayList(int num) {
        List<String> list = new ArrayList<>();
        // Labels are 1-based: num 3 gives 第1天, 第2天 and 第3天.
        for (int i = 1; i <= num; i++) {
            list.add("第" + i + "天");
        }
        return list;
    }

    /**
     * Returns false, touching neither map, when day is negative or has no POIs. Otherwise it shows
     * the Baidu map, starts both loads and returns true.
     */
    private boolean switchPoiList(int day) {
        boolean ischanged = false;
        if (day >= 0) { //切换地图上的建筑
            DayInTrip dayInTrip = mCityTrip.getDaytrips().get(day);
            if (dayInTrip.pois != null && !dayInTrip.pois.isEmpty()) {
                showBaiduMap(true);
                loadPoi2MapForBaidu(dayInTrip.pois);
                loadPoi2GoogleMap(dayInTrip.pois);
                ischanged = true;
            }
        }
        return ischanged;
    }

    /**
     * The hidden map is made INVISIBLE rather than GONE, so it keeps its place and size in the
     * layout.
     */
    private void showBaiduMap(boolean isBaidu) {
        if (isBaidu) {
            mapviewBaidu.setVisibility(View.VISIBLE);
            googleMapRl.setVisibility(View.INVISIBLE);
        } else {
            googleMapRl.setVisibility(View.VISIBLE);
            mapviewBaidu.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView needs the activity's resume, pause and destroy calls passed on; the
        // analytics agent records the page session alongside.
        mapviewBaidu.onResume();
        MobclickAgent.onResume(ShowPoiAtMapActivity.this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapviewBaidu.onPause();
        MobclickAgent.onPause(ShowPoiAtMapActivity.this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapviewBaidu.onDestroy();
    }


    /**
     * Moves the selection to the tapped Baidu marker. It gets the selected-style blank circle
     * (last argument 1), and the previous marker goes back to its image in normal style. Tapping
     * the marker that is already selected changes no icon. mClickedPoi is updated in every case,
     * and the info window opens.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        int pos = Integer.valueOf(marker.getTitle());
        mClickedPoi = mCityTrip.getDaytrips().get(mCurDay).pois.get(pos);
        LogUtils.d(TAG, "click: " + mClickedPoi.getCnTitle());
        if (mPreClickedMarker != null) {
            int prePos = Integer.valueOf(mPreClickedMarker.getTitle());
            LogUtils.e(TAG, "onMarkerClick: 111111");
            if (pos != prePos) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(this, null, 1)));
                mPreClickedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(this, bitmaps.get(prePos), 0)));
                LogUtils.e(TAG, "onMarkerClick: 22222222");
                mPreClickedMarker = marker;
            }
        } else {
            LogUtils.e(TAG, "onMarkerClick: 3333333333");
            mPreClickedMarker = marker;
            mPreClickedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(this, null, 1)));

        }
        showInfoWindow(marker);

        return false;
    }

    /**
     * Runs once the Google map exists. It loads the current day's markers, covering a day drawn
     * before the map was ready, then installs info-window, info-window-click, map-click and
     * marker-click handlers that mirror the Baidu ones, using the marker tag as the POI index.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        loadPoi2GoogleMap(mCityTrip.getDaytrips().get(mCurDay).pois);
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            // getInfoWindow returns the whole window, so getInfoContents is not consulted. The
            // name falls back to the English title when the Chinese one is empty.
            @Override
            public View getInfoWindow(final com.google.android.gms.maps.model.Marker marker) {
                View view = getLayoutInflater().inflate(R.layout.info_windows_poi_map, null);
                TextView poiMapNamETv = (TextView) view.findViewById(R.id.item_poi_map_name_tv);
                SimpleDraweeView poiMapiv = (SimpleDraweeView) view.findViewById(R.id.item_poi_map_iv);
                if (StringUtils.NotEmpty(mCityTrip.getDaytrips().get(mCurDay).getPois().get((int) marker.getTag()).getCn_title())) {
                    poiMapNamETv.setText(mCityTrip.getDaytrips().get(mCurDay).getPois().get((int) marker.getTag()).getCn_title());
                } else {
                    poiMapNamETv.setText(mCityTrip.getDaytrips().get(mCurDay).getPois().get((int) marker.getTag()).getEn_title());
                }
                poiMapiv.setImageURI(Uri.parse(mCityTrip.getDaytrips().get(mCurDay).getPois().get((int) marker.getTag()).getImage_urls().get(0)));

                return view;
            }

            @Override
            public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
                return null;
            }
        });


        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {
                int poiIndex = (int) marker.getTag();
                mClickedPoi = mCityTrip.getDaytrips().get(mCurDay).pois.get(poiIndex);
                Intent intent = new Intent(ShowPoiAtMapActivity.this, POIDetailsActivity.class);
                intent.putExtra("Id", mClickedPoi.getPoiId());
                startActivity(intent);
            }
        });

        // A tap on empty map deselects: the icon is rebuilt from googleBitmaps, passing null where
        // the image is missing or has not yet loaded.
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {

                if (mgoogleClickedMarker != null) {
                    // Every Google marker has a title. This check relies on the
                    // title being a numeric POI index.
                    if (Integer.valueOf(mgoogleClickedMarker.getTitle()) < googleBitmaps.size()) {
                        mgoogleClickedMarker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(ShowPoiAtMapActivity.this, googleBitmaps.get(Integer.valueOf(mgoogleClickedMarker.getTitle())), 0)));
                    } else {
                        mgoogleClickedMarker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(ShowPoiAtMapActivity.this, null, 0)));
                    }

                    mgoogleClickedMarker = null;
                }
            }
        });

        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
                // Same selection logic as the Baidu onMarkerClick, except that the index comes
                // from the marker tag. No info window is opened here; the adapter above supplies
                // it.
                mClickedPoi = mCityTrip.getDaytrips().get(mCurDay).pois.get((int) marker.getTag());
                LogUtils.d(TAG, "click: " + mClickedPoi.getCnTitle());
                if (mgoogleClickedMarker != null) {
                    int prePos = Integer.valueOf(mgoogleClickedMarker.getTitle());
                    LogUtils.e(TAG, "onMarkerClick: 111111");
                    if ((int) marker.getTag() != prePos) {
                        marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(ShowPoiAtMapActivity.this, null, 1)));
                        mgoogleClickedMarker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(ShowPoiAtMapActivity.this, googleBitmaps.get(Integer.valueOf(mgoogleClickedMarker.getTitle())), 0)));
                        LogUtils.e(TAG, "onMarkerClick: 22222222");
                        mgoogleClickedMarker = marker;
                    }
                } else {
                    LogUtils.e(TAG, "onMarkerClick: 3333333333");
                    mgoogleClickedMarker = marker;
                    mgoogleClickedMarker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(PoiMapIconUtils.createCircleImage(ShowPoiAtMapActivity.this, null, 1)));
                }
                // Returning false keeps the Google map's default behaviour, which centres on the
                // marker and shows its info window.
                return false;
            }
        });

    }
}
