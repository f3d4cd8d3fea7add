/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi: a point of interest tapped on
 * the base map. The stand-in map draws no POIs, so none is ever reported.
 */
package com.baidu.mapapi.map;

public final class MapPoi {
}
