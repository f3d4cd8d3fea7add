/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of map status
 * made by MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus current, int width, int height, float minZoom, float maxZoom) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
        if (bounds != null) {
            newTarget = bounds.getCenter();
            double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (width > 0 && height > 0) {
                double perDegree = Math.min(
                        lngSpan > 0 ? width / lngSpan : Double.MAX_VALUE,
                        latSpan > 0 ? height / latSpan : Double.MAX_VALUE);
                if (perDegree < Double.MAX_VALUE) {
                    newZoom = (float) Math.floor(Projection.zoomForPixelsPerDegree(perDegree));
                }
            }
        }
        newZoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
        return new MapStatus(newTarget, newZoom);
    }
}
