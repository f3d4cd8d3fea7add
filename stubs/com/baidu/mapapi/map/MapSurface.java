/*
 * Part of the Baidu map SDK stand-in (see BaiduMap): the view that draws the map background,
 * markers and my-location dot of a MapView or TextureMapView, and turns taps into clicks.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

class MapSurface extends View {
    private BaiduMap map;

    MapSurface(Context context) {
        super(context);
    }

    void setMap(BaiduMap map) {
        this.map = map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (map != null) map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map != null) {
            map.dispatchClick((int) event.getX(), (int) event.getY());
        }
        return true;
    }
}
