/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MarkerOptions: the builder of a Marker.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;
    int zIndex;
    boolean draggable;
    boolean perspective = true;

    public MarkerOptions position(LatLng position) {
        if (position == null) throw new IllegalArgumentException("marker's position can not be null");
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        if (icon == null) throw new IllegalArgumentException("marker's icon can not be null");
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /** Whether the icon shrinks with distance when the map is tilted; the stand-in never tilts. */
    public MarkerOptions perspective(boolean perspective) {
        this.perspective = perspective;
        return this;
    }

    @Override
    Overlay createOverlay(BaiduMap map) {
        if (position == null) throw new IllegalStateException("when you add marker, you must set the position");
        if (icon == null) throw new IllegalStateException("when you add marker, you must set the icon");
        return new Marker(map, this);
    }
}
