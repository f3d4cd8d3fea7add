/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.InfoWindow: a view shown above a point
 * of the map; BaiduMap.showInfoWindow adds it to the map view.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    private final View view;
    private final LatLng position;
    private final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        if (view == null || position == null) {
            throw new IllegalArgumentException("view and position can not be null");
        }
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    View getView() {
        return view;
    }

    LatLng getPosition() {
        return position;
    }

    int getYOffset() {
        return yOffset;
    }
}
