/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay: something drawn on a BaiduMap.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;
    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    int getZIndex() {
        return zIndex;
    }
}
