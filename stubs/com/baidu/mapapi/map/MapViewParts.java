/*
 * Part of the Baidu map SDK stand-in (see BaiduMap): builds the children that the real MapView
 * and TextureMapView hold, in their order: the map surface, the Baidu logo (an ImageView, child
 * 1, which apps remove or hide), the zoom controls and the scale bar.
 */
package com.baidu.mapapi.map;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

class MapViewParts {
    final MapSurface surface;
    final BaiduMap map;
    final View zoomControls;
    final View scaleBar;

    MapViewParts(FrameLayout host) {
        surface = new MapSurface(host.getContext());
        map = new BaiduMap(host, surface);
        surface.setMap(map);
        host.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView logo = new ImageView(host.getContext());
        host.addView(logo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        View zoom;
        try {
            zoom = new ZoomControls(host.getContext());
        } catch (RuntimeException e) {
            zoom = new View(host.getContext());
        }
        zoomControls = zoom;
        host.addView(zoomControls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        TextView scale = new TextView(host.getContext());
        scale.setTextColor(Color.DKGRAY);
        scale.setTextSize(10);
        scaleBar = scale;
        host.addView(scaleBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }
}
