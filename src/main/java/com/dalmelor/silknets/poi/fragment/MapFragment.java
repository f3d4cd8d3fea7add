/*
 * Shows one POI, taken from the "poi" argument, on one of two maps chosen by the first entry of
 * its paths. For "中国" it uses the Baidu MapView with a marker at zoom 20. For any other value it
 * uses a WebView that loads a local HTML map page. When that page reaches 100% progress, a handler
 * message calls the page's JavaScript to clear markers, add one and centre on it. initData must
 * run before initComp, which reads poi for the title and map choice. The MapView lifecycle is
 * forwarded from onPause, onResume and onDestroy.
 */
package com.dalmelor.silknets.poi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.badoo.mobile.util.WeakHandler;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.poi.activity.POIDetailsActivity;
import com.dalmelor.silknets.travel.bean.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图
 * 国内：百度
 * 国外：谷歌
 */
public class MapFragment extends BaseFragment {

    private static final String TAG = "MapFragment";
    /**
     * 百度地图start
     */
    private BaiduMap mBaiduMap;
    private BitmapDescriptor mNormalIcon;
    private BitmapDescriptor mClickedIcon;
    /**
     * 百度地图end
     */
    private Poi poi;
    /**
     * 控件
     */
    private ImageView imgBack;
    private TextView txtTitle;
    private MapView mapviewBaidu;
    private WebView webViewGoogle;                          //国外谷歌
    /**
     * Collects every marker added to the Baidu map.
     */
    private List<MarkerOptions> mMarkerOpList = new ArrayList<>();

    public static final int MSG_START_FAILED = 0x02;
    public static final int MSG_LOAD_POI_GOOGLE = 0x03;

    private static final String MAP_URL = "file:///android_asset/google_map/index.html";

    /**
     * Handles messages on the main thread. MSG_LOAD_POI_GOOGLE is posted when the web page
     * finishes loading; MSG_START_FAILED only shows a toast.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_FAILED: {
                    ToastUtils.ShowInShort(mContext, "定位失败");
                } break;
                case MSG_LOAD_POI_GOOGLE: {
                    loadPoi2MapForGoogle(poi);
                } break;
            }
            return false;
        }
    });

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialised with the application context before the layout that holds the MapView is
        // inflated.
        SDKInitializer.initialize(mContext.getApplicationContext());
        mRootView = inflater.inflate(R.layout.fragment_poi_module_poi_map, null);

        imgBack = (ImageView) mRootView.findViewById(R.id.btn_poi_back);
        txtTitle = (TextView) mRootView.findViewById(R.id.txt_poi_title);
        webViewGoogle = (WebView) mRootView.findViewById(R.id.webview_google);
        mapviewBaidu = (MapView) mRootView.findViewById(R.id.mapView_poi);

        imgBack.setOnClickListener(this);
        // poi must already be set by initData, or this line throws.
        txtTitle.setText(poi.cnTitle);

        initBaiduMap();
        initWebView();
        switchMap(poi);

        return mRootView;
    }

    @Override
    protected void initData(Bundle bundle) {
        poi = (Poi) bundle.getSerializable("poi");
    }

    private void initBaiduMap() {
        //隐藏缩放控件、比例尺
        mapviewBaidu.showZoomControls(false);
        mapviewBaidu.showScaleControl(false);
        mBaiduMap = mapviewBaidu.getMap(); // 获取地图控制器
        mNormalIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_poi_location); // 标识
        mClickedIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_poi_location_selected);

        // 去掉百度地图logo
        View child = mapviewBaidu.getChildAt(1);
        // Only child 1 is hidden, and only when it is an ImageView or ZoomControls; INVISIBLE
        // keeps its layout space.
        if(child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings webSettings = webViewGoogle.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 注册供js调用的接口
        webViewGoogle.addJavascriptInterface(new JavaScriptInterface(), "android");
        webViewGoogle.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (100 == newProgress) {
                    // Posting through the handler runs the JavaScript calls after this callback
                    // returns. Because they start with clearMarkers, a repeated 100% report still
                    // leaves a single marker.
                    mHandler.sendEmptyMessageDelayed(MSG_LOAD_POI_GOOGLE, 20);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 切换地图
     */
    private void switchMap(Poi poi)
    {
        if (poi != null) {
            // paths must have at least one entry. For example, "中国" selects the Baidu map, and any
            // other country loads the web map page.
            if ("中国".equals(poi.paths[0])) {
                // 百度
                showBaiduMap(true);
                loadPoi2MapForBaidu(poi);
            } else {
                // 谷歌
                showBaiduMap(false);
                webViewGoogle.loadUrl(MAP_URL);
            }
        }
    }

    /**
     * 在百度地图上标记POI
     */
    private void loadPoi2MapForBaidu(@NonNull Poi poi)
    {
        // Removes earlier overlays so only this POI is marked.
        mBaiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_poi_location);
        if (poi != null) {
            int index = 0;
            MarkerOptions marker = new MarkerOptions();
            LogUtils.d(TAG, "mark: " + poi.cnTitle);
            LatLng poiLatLng = new LatLng(poi.latitude, poi.longitude);
            marker.icon(bitmap).position(poiLatLng).perspective(true);
            // The title is the string "0", because index never changes here.
            marker.title(String.valueOf(index));

            mBaiduMap.addOverlay(marker);
            mMarkerOpList.add(marker);
            LatLng center = new LatLng(poi.latitude, poi.longitude);
            // Centres the camera on the marker at zoom level 20.
            moveView(center, 20);
        }
    }

    /**
     * 镜头移动
     */
    private void moveView(LatLng center, int level) {
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(center)
                .zoom(level)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        mapviewBaidu.refreshDrawableState();
    }

    private void loadPoi2MapForGoogle(@NonNull Poi poi)
    {
        if (poi != null) {
            webViewGoogle.loadUrl("javascript:clearMarkers()");
            // Coordinates are joined as Java double text; latitude 39.9 and longitude 116.4 give
            // "javascript:addMarker(39.9,116.4)".
            webViewGoogle.loadUrl("javascript:addMarker(" + poi.latitude + "," + poi.longitude + ")");
            webViewGoogle.loadUrl("javascript:centerAt(" + poi.latitude + "," + poi.longitude + ")");
        }
    }

    private void showBaiduMap(boolean show)
    {
        if (show) {
            mapviewBaidu.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden map laid out, so switching maps causes no relayout.
            webViewGoogle.setVisibility(View.INVISIBLE);
        } else {
            webViewGoogle.setVisibility(View.VISIBLE);
            mapviewBaidu.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView must get the fragment's pause and resume calls to stop and restart its
        // rendering.
        mapviewBaidu.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapviewBaidu.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_poi_back: {
                ((POIDetailsActivity)mContext).goBack();
            } break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 百度地图
        mapviewBaidu.onDestroy();
        // handler
        if (mHandler != null) {
            // A null token removes all pending messages, so no JavaScript call runs after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public class JavaScriptInterface {
        // 供js调用的接口
        @JavascriptInterface
        public void clickMarker(String title)
        {
            LogUtils.d(TAG, "title: " + title);
        }
    }
}
