/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.TextureMapView (Baidu Map Android SDK),
 * the map widget drawn on a TextureView. Usable from XML. Here it is the MapView stand-in under
 * this name: the same children and BaiduMap (see MapView).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
