/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.TextureMapView (Baidu Map Android SDK),
 * the map widget drawn on a TextureView. Usable from XML. It holds the children the real one
 * holds (see MapViewParts) and a BaiduMap that keeps what the app puts on the map (see BaiduMap).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {

    private final MapViewParts parts;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parts = new MapViewParts(this);
    }

    public BaiduMap getMap() {
        return parts.map;
    }

    public void showScaleControl(boolean show) {
        parts.scaleBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showZoomControls(boolean show) {
        parts.zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        parts.map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        parts.map.layoutInfoWindow();
    }
}
