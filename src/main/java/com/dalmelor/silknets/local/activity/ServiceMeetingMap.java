/*
 * Shows one meeting place on a Baidu map, with a marker and an info window holding the address,
 * while also tracking and drawing the device's own position. initComp runs three steps in a fixed
 * order: initData reads and converts the intent's coordinates, initMapView creates mBaiduMap and
 * starts the location client, and initView uses both to centre the map and add the marker. The
 * activity is its own location listener, so each fix arrives in onReceiveLocation and becomes
 * my-location data on the map. onDestroy detaches the listener, stops the client and destroys the
 * map view.
 */
package com.dalmelor.silknets.local.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.bean.Gps;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.PositionUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceMeetingMap extends BaseActivity implements  BDLocationListener  {


    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.btn_trip_back)
    ImageView btnTripBack;
    @Bind(R.id.txt_travel_mytrip)
    TextView txtTravelMytrip;
    @Bind(R.id.img_view)
    ImageView imgView;
    @Bind(R.id.service_map_title_rl)
    RelativeLayout serviceMapTitleRl;



    private BaiduMap mBaiduMap;

    /**
     * Coordinates already converted to BD-09 by initData, ready for the map's bd09ll coordinates.
     */
    private double latitude;
    private double longitude;
    /**
     * Address text from the intent, shown in the info window.
     */
    private String adress;
    private LatLng llInfo;

    private List<BitmapDescriptor> bitmapDescriptors;
    private InfoWindow mInfoWindow;
    /**
     * Title selector from the intent's "title" extra; initView maps 1 to 4 to a heading.
     */
    private int titleType;
    private List<Marker> mMarkers;
    View infoView;
    MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Returns the layout resource id that the base activity uses for this screen.
     */
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_service_meeting_map;
    }

    /**
     * The order matters: initView reads mBaiduMap, which initMapView creates, and the coordinates,
     * which initData fills.
     */
    @Override
    protected void initComp(Bundle savedInstanceState) {
        initData(getIntent());
        initMapView();
        initView();
    }

    /**
     * Later settings overwrite earlier ones: zoom 14 is replaced by 15, and the FOLLOWING
     * configuration is replaced by NORMAL. The map ends at zoom 15 in NORMAL mode with direction
     * shown.
     */
    private void initMapView() {
        // 设定级别为14
        mBaiduMap = bmapView.getMap();
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMyLocationEnabled(true);

        //定位初始化
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, null));

        //改变缩放比例
        MapStatus mapStatus = new MapStatus.Builder().zoom(15f).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        //定位功能
        mBaiduMap.setMyLocationEnabled(true);
        // Kept in a field as the current mode; it replaces the FOLLOWING configuration set just
        // above.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, null));

        //定位SDK
        // 定位初始化
        mLocClient = new LocationClient(this);
        // The listener is registered before start() so that the first fix already reaches
        // onReceiveLocation.
        mLocClient.registerLocationListener(this); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        // bd09ll matches the map's own coordinate system, so fixes can be drawn without
        // conversion.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        // Scan span in milliseconds: one location request about every 10 seconds while the client
        // runs.
        option.setScanSpan(10000);
        mLocClient.setLocOption(option);
        mLocClient.start(); // 调用此方法开始定位


    }

    @Override
    protected void initData(Intent intent) {
        // The extras are treated as GCJ-02 and converted to BD-09. A missing extra defaults to
        // 0.0, so absent coordinates still pass through the conversion from (0, 0). The converted
        // values are read with getWgLat and getWgLon.
        Gps gps = PositionUtil.gcj02_To_Bd09(intent.getDoubleExtra("latitude",0.0),intent.getDoubleExtra("longitude",0.0));
        latitude = gps.getWgLat();
        longitude = gps.getWgLon();
        adress= intent.getStringExtra("adress");
        // Defaults to 0 when absent, which matches none of the cases in initView.
        titleType= intent.getIntExtra("title",0);
    }

    private void initView() {

        // Only values 1 to 4 set a heading; any other value, including the default 0, leaves the
        // layout's text as it is.
        switch (titleType){
            case 1:
                txtTravelMytrip.setText("见面地点");
                break;
            case 2:
                txtTravelMytrip.setText("民宿地点");
                break;
            case 3:
                txtTravelMytrip.setText("接车地点");
                break;
            case 4:
                txtTravelMytrip.setText("商家地点");
                break;
        }
        // The activity itself is the listener; onClick handles only the back button.
        btnTripBack.setOnClickListener(this);

        LatLng p = new LatLng(latitude, longitude);
        // Centres the map on the converted meeting point; the zoom set in initMapView is kept.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(p));


        mMarkers= new ArrayList<>();
        bitmapDescriptors= new ArrayList<>();
        //定义Maker坐标点
        LatLng markerPoint =  new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bd = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_mark_icon);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions markerOptions = new MarkerOptions()
                .position(markerPoint)
                .icon(bd)
                .zIndex(5)
                .draggable(true);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        // The marker and its icon descriptor are kept in lists owned by the activity.
        mMarkers.add(marker);
        marker.setDraggable(true);


        bitmapDescriptors.add(bd);

        // Inflated with no parent because InfoWindow hosts the view itself.
        infoView = getLayoutInflater().inflate(R.layout.info_windows_local_service_meeting, null);
        TextView localMeetingTv = (TextView) infoView.findViewById(R.id.local_service_metting_tv);
        localMeetingTv.setText(adress);

        // On this path mInfoWindow is still null, so the window is always created here, anchored
        // at the marker's position.
        if (mInfoWindow == null) {

            LatLng ll = marker.getPosition();
            mInfoWindow = null;

            // The negative y offset of 30 dp, converted to pixels by DensityUtil, lifts the window
            // above the marker point.
            mInfoWindow = new InfoWindow(infoView, ll, -DensityUtil.dip2px(this,30));


            mBaiduMap.showInfoWindow(mInfoWindow);
        }


    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    /**
     * Only the back button is handled; it closes the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_trip_back:
                finish();
                break;
        }
    }

    /**
     * Binds the annotated view fields after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Stops the location client and releases the map view before the activity tears down.
     */
    @Override
    protected void onDestroy() {
        // mLocClient is set only in initMapView, so it is checked before it is detached and
        // stopped.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(this);
            mLocClient.stop();
        }
        // Releases the map view's resources before the base class tears the activity down.
        bmapView.onDestroy();

        super.onDestroy();
    }

    /**
     * Skips null fixes and any fix that arrives before mBaiduMap exists. Each accepted fix
     * replaces the previous position, using the fix radius as the accuracy circle.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        //构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        //设置定位数据
        mBaiduMap.setMyLocationData(locData);
    }
    /**
     * Created and started in initMapView; stopped in onDestroy.
     */
    LocationClient mLocClient;
}
