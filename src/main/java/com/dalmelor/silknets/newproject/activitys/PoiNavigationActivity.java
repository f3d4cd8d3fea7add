/*
 * Shows one point of interest on a Baidu map and hands route guidance off to a map app. The
 * caller's extras give the place title, address, coordinates and a type. initData stores them, and
 * onDrawMarker places a marker chosen by type, animates the map to it and opens an info window.
 * Tapping the window's navigation text opens NavigationSelectedDialogFg, whose three choices
 * launch Baidu Map, Tencent Map or Amap with the destination. The MapView follows the activity's
 * resume, pause and destroy callbacks.
 */
package com.dalmelor.silknets.newproject.activitys;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.bean.Gps;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.PositionUtil;
import com.dalmelor.silknets.newproject.fragments.NavigationSelectedDialogFg;
import com.dalmelor.silknets.newproject.utils.AppUtils;

import java.net.URISyntaxException;

public class PoiNavigationActivity extends BaseActivity {
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.poi_map_mv)
    MapView poiMapMv;

    private double mLat = 0.00D;//当前地点纬度
    private double mLon = 0.00D;//当前地点经度
    /**
     * Destination coordinates as passed in the extras. Baidu Map gets them unchanged, while
     * Tencent Map and Amap get the pair returned by bd09_To_Gcj02.
     */
    private double tLat = 0.00D;//目的地纬度
    private double tLon = 0.00D;//目的地经度
    private String placeTitle = "";//地点名称
    private String placeAddress = "";//地点详细地址

    /**
     * 1 selects the play icon and 2 the hotel icon. Any other value, including the default 0,
     * selects the cate icon.
     */
    private int poiType = 0;//1景点2酒店

    private LatLng latLng;
    // 百度地图控制器
    private BaiduMap mBaiduMap;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_poi_map_navigation;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        llBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initMapView does nothing, so all map setup happens in onDrawMarker, which is reached
        // through initData.
        initMapView();
        initData(getIntent());
    }

    private void initMapView() {
    }

    @Override
    protected void initData(Intent intent) {
        // A null intent closes the screen. In a non-null intent, missing extras give null strings
        // and 0 for the coordinates and the type.
        if (intent != null) {
            placeTitle = intent.getStringExtra("poiTitle");
            placeAddress = intent.getStringExtra("poiAddress");
            tLon = intent.getDoubleExtra("poiLon", 0);
            tLat = intent.getDoubleExtra("poiLat", 0);
            poiType = intent.getIntExtra("poiType", 0);
            onDrawMarker();
        } else {
            finish();
        }
    }

    /**
     * 高德、腾讯、百度地图
     */
    private void showNavigationView() {
        // The dialog only reports the user's choice. Each callback builds its own intent from
        // tLat, tLon and placeTitle.
        NavigationSelectedDialogFg navigationSelectedDialogFg = NavigationSelectedDialogFg.newInstance();
        navigationSelectedDialogFg.setSelectedListener(new NavigationSelectedDialogFg.NavSelectedListener() {
            @Override
            public void onSelectedAmap() {
                jump2Amap();
            }

            @Override
            public void onSelectedTXmap() {
                jump2TencentMap();
            }

            @Override
            public void onSelectedBDmap() {
                jump2BaiduMap();
            }
        });

        navigationSelectedDialogFg.show(getSupportFragmentManager(), "navigationDialogFg");

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    /**
     * The back layout closes the screen, and ll_right_iv opens the same map chooser as the info
     * window.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_right_iv:
                showNavigationView();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding onResume, onPause and onDestroy to poiMapMv keeps the map view in step with
        // the activity.
        poiMapMv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        poiMapMv.onPause();
    }

    @Override
    protected void onDestroy() {
        poiMapMv.onDestroy();
        super.onDestroy();
    }
    /**
     * 绘制覆盖物
     */
    private void onDrawMarker() {
        txtTitleContent.setText(placeTitle);

        poiMapMv.showScaleControl(false);//是否显示比例尺控件
        poiMapMv.showZoomControls(false);//是否显示缩放按钮
        // mBaiduMap is first assigned here, and showInfoWindow relies on it being set.
        mBaiduMap = poiMapMv.getMap();
        //1.添加覆盖物
        OverlayOptions overlayOptions;
        Marker marker;
        // Kept in a field so showInfoWindow can anchor its window at the same point as the marker.
        latLng = new LatLng(tLat, tLon);
        mBaiduMap.showMapPoi(true);
        // Example: poiType 2 makes the conditional take only the hotel branch, so
        // ic_new_poi_map_hotel is the one bitmap decoded for the marker icon.
        overlayOptions = new MarkerOptions().position(latLng)
                .zIndex(1).draggable(false)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        poiType == 1 ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_new_poi_map_play) :
                                poiType == 2 ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_new_poi_map_hotel) :
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_new_poi_map_cate)
                ));

        marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
        //2.移动到指定坐标点
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
        mBaiduMap.animateMapStatus(status);
        showInfoWindow();
    }

    private void showInfoWindow() {

        // Inflated without a parent because it is used only as the info window's content.
        View markView = getLayoutInflater().inflate(R.layout.info_windows_poi_navigation, null);

        TextView poiMapNamETv = (TextView) markView.findViewById(R.id.item_poi_map_name_tv);
        TextView poiMapNavigationTv = (TextView) markView.findViewById(R.id.item_poi_map_navigation_tv);
        poiMapNamETv.setText(placeTitle);
        //设置InfoWindow的位置和覆盖物的位置
        InfoWindow infoWindow = new InfoWindow(markView,
                latLng, -DensityUtil.dip2px(this, 40));
        mBaiduMap.showInfoWindow(infoWindow);
        poiMapNavigationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNavigationView();
            }
        });
    }
    /**
     * <p>Function:百度地图导航</p>
     */
    private void jump2BaiduMap() {
        // Only the package is checked. If Baidu Map is missing, a toast asks the user to check the
        // install and nothing is started.
        if (AppUtils.isAppInstall(this, "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            // Walking directions to the raw tLat,tLon pair. Example: 36.06 and 103.83 give
            // destination=36.06,103.83.
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + tLat + "," + tLon + "&mode=walking"));
            startActivity(intent);
        } else {
            Toast.makeText(this, "请检查是否已安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }
    /***
     * 百度-->腾讯 坐标系转换
     */
    private void jump2TencentMap() {
        // Converted before the install check because both branches put the converted pair into
        // tocoord.
        Gps gps = PositionUtil.bd09_To_Gcj02(tLat, tLon);
        if (AppUtils.isAppInstall(this, "com.tencent.map")) {

            // Driving route with from and fromcoord left empty, the place title as the destination
            // name and the converted coordinates as tocoord.
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("qqmap://map/routeplan?type=drive&from=" + "&fromcoord=" + "" +
                            "&to=" + placeTitle + "&tocoord=" + gps.getWgLat() + "," + gps.getWgLon() + "&policy=0" +
                            "&referer=appName"));
            startActivity(intent);
        } else {
            // Without the app installed, a web route-plan page with type=bus is opened, aimed at
            // the com.android.browser activity.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://apis.map.qq.com/uri/v1/routeplan?type=bus&" +
                    "from=" + "&fromcoord=,&to=" + placeTitle + "&tocoord=" + gps.getWgLat() + "," + gps.getWgLon() + "&policy=0" +
                    "&referer=马踏飞燕"));
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            startActivity(intent);
        }
    }
    /**
     * <p>Function:高德导航</p>
     */
    private void jump2Amap() {
        if (AppUtils.isAppInstall(this, "com.autonavi.minimap")) {
            try {
                Gps gps = PositionUtil.bd09_To_Gcj02(tLat, tLon);
                // Intent.getIntent parses the URI string. A syntax error is caught and only
                // printed, so nothing starts in that case.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=" + "马踏飞燕"
                                + "&poiname=" + placeTitle
                                + "&lat=" + gps.getWgLat()
                                + "&lon=" + gps.getWgLon() + "&dev=0");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setAction("android.intent.action.VIEW");
                // Setting the package sends the view request to Amap alone.
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "请检查是否已安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }
}
