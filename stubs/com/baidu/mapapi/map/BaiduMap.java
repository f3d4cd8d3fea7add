/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap (Baidu Map Android SDK), the
 * controller of a MapView or TextureMapView. The real one renders tiles in native code; this one
 * keeps the overlays, info window, map status and my-location data it is given, draws the
 * markers on a plain background, and calls the click listeners when the view is tapped: a tap on
 * a marker's icon goes to the marker listener, any other tap to the map-click listener.
 * Markers may be added from any thread, as the real SDK allows.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Size, in pixels, of the touch box of a marker that has no icon bitmap. */
    private static final int DEFAULT_MARKER_SIZE = 48;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ViewGroup host;
    private final View surface;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // The real SDK opens on Beijing at zoom level 12.
    private volatile MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private float minZoom = 4f;
    private float maxZoom = 21f;
    private boolean showMapPoi = true;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    BaiduMap(ViewGroup host, View surface) {
        this.host = host;
        this.surface = surface;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        synchronized (overlays) {
            overlays.add(overlay);
        }
        surface.postInvalidate();
        return overlay;
    }

    /** Removes every overlay and the info window, as the real SDK does. */
    public void clear() {
        synchronized (overlays) {
            overlays.clear();
        }
        hideInfoWindow();
        surface.postInvalidate();
    }

    void overlayChanged() {
        surface.postInvalidate();
    }

    public void showInfoWindow(final InfoWindow window) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                removeInfoView();
                infoWindow = window;
                View view = window.getView();
                if (view != null) {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    host.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        });
    }

    public void hideInfoWindow() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                removeInfoView();
                infoWindow = null;
            }
        });
    }

    private void removeInfoView() {
        if (infoWindow != null && infoWindow.getView() != null && infoWindow.getView().getParent() == host) {
            host.removeView(infoWindow.getView());
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus, host.getWidth(), host.getHeight(), minZoom, maxZoom);
        surface.postInvalidate();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                host.requestLayout();
            }
        });
    }

    /** Moves at once: the stand-in does not animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * durationMs is ignored; the real map animates over that many milliseconds.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setMapStatus(update);
    }

    MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        if (max < min) return;
        maxZoom = max;
        minZoom = min;
        float zoom = Math.max(minZoom, Math.min(maxZoom, mapStatus.zoom));
        mapStatus = new MapStatus(mapStatus.target, zoom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public void showMapPoi(boolean show) {
        // Only stored: no POI labels are drawn here, unlike the real map.
        showMapPoi = show;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        surface.postInvalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /** In FOLLOWING mode the map centres on each new location, as the real one does. */
    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        if (myLocationEnabled && data != null && myLocationConfiguration != null
                && myLocationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            mapStatus = new MapStatus(new LatLng(data.latitude, data.longitude), mapStatus.zoom);
        }
        surface.postInvalidate();
    }

    // ---- used by the map views ----

    int viewWidth() {
        return host.getWidth();
    }

    int viewHeight() {
        return host.getHeight();
    }

    private List<Marker> markersTopFirst() {
        List<Marker> markers = new ArrayList<>();
        synchronized (overlays) {
            for (Overlay overlay : overlays) {
                if (overlay instanceof Marker) markers.add((Marker) overlay);
            }
        }
        // Stable sort: among equal zIndex the later-added marker is drawn on top.
        Collections.reverse(markers);
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return b.getZIndex() - a.getZIndex();
            }
        });
        return markers;
    }

    private Rect markerBox(Marker marker) {
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
        int w = bitmap == null ? DEFAULT_MARKER_SIZE : bitmap.getWidth();
        int h = bitmap == null ? DEFAULT_MARKER_SIZE : bitmap.getHeight();
        // Icons are anchored at their bottom centre, as in the real SDK.
        return new Rect(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
    }

    /** A tap at x, y on the map view: the topmost marker under it, else the map, gets the click. */
    void dispatchClick(int x, int y) {
        if (onMarkerClickListener != null) {
            for (Marker marker : markersTopFirst()) {
                if (marker.getPosition() != null && markerBox(marker).contains(x, y)) {
                    onMarkerClickListener.onMarkerClick(marker);
                    return;
                }
            }
        }
        if (onMapClickListener != null) {
            // onMapPoiClick is never called here; the real map calls it when a POI label is
            // tapped.
            onMapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        List<Marker> markers = markersTopFirst();
        Collections.reverse(markers);
        for (Marker marker : markers) {
            if (marker.getPosition() == null) continue;
            Rect box = markerBox(marker);
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, box.left, box.top, null);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x4D, 0x42));
                canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 3f, paint);
            }
        }
        MyLocationData data = myLocationData;
        // The configuration's custom icon and accuracy circle are not drawn here; the real map
        // draws them.
        if (myLocationEnabled && data != null) {
            Point p = projection.toScreenLocation(new LatLng(data.latitude, data.longitude));
            paint.setColor(Color.rgb(0x2F, 0x7D, 0xF6));
            canvas.drawCircle(p.x, p.y, 12f, paint);
        }
    }

    /** Places the info window view above its point, lifted by its y offset. */
    void layoutInfoWindow() {
        InfoWindow window = infoWindow;
        if (window == null || window.getView() == null || window.getView().getParent() != host) return;
        View view = window.getView();
        Point p = window.getPosition() == null
                ? new Point(host.getWidth() / 2, host.getHeight() / 2)
                : projection.toScreenLocation(window.getPosition());
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int left = p.x - w / 2;
        int top = p.y - h + window.getYOffset();
        view.layout(left, top, left + w, top + h);
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
