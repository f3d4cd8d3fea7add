/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions: describes an overlay to
 * add with BaiduMap.addOverlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay(BaiduMap map);
}
