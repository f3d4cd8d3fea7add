/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker: a point overlay with an icon.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private boolean draggable;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.zIndex = options.zIndex;
        this.draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.overlayChanged();
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only stored. The SDK lets users drag such markers, but this stub cannot.
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /** Draws this marker above the others. */
    public void setToTop() {
        zIndex = Integer.MAX_VALUE;
        map.overlayChanged();
    }
}
