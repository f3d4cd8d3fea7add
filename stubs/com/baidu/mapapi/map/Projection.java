/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Projection: converts between points of
 * the map view and geographic points. The stand-in map is a plain equirectangular plane centred
 * on the map status target, 256 * 2^zoom pixels to 360 degrees.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    static double pixelsPerDegree(float zoom) {
        return 256.0 * Math.pow(2, zoom) / 360.0;
    }

    static double zoomForPixelsPerDegree(double pixelsPerDegree) {
        return Math.log(pixelsPerDegree * 360.0 / 256.0) / Math.log(2);
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double perDegree = pixelsPerDegree(status.zoom);
        double lng = status.target.longitude + (point.x - map.viewWidth() / 2.0) / perDegree;
        double lat = status.target.latitude - (point.y - map.viewHeight() / 2.0) / perDegree;
        return new LatLng(lat, lng);
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double perDegree = pixelsPerDegree(status.zoom);
        int x = (int) Math.round(map.viewWidth() / 2.0 + (latLng.longitude - status.target.longitude) * perDegree);
        int y = (int) Math.round(map.viewHeight() / 2.0 - (latLng.latitude - status.target.latitude) * perDegree);
        return new Point(x, y);
    }
}
