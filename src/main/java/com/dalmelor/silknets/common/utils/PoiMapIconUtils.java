/*
 * Builds a round map marker sized in density-independent pixels and drawn by
 * UserIconUtils.drawCircle.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * 地图上poi的圆形图标
 */
public class PoiMapIconUtils {

    /**
     * @param bitmap poi图片, 为null时画空白圆
     * @param type   0 普通, 其它为选中(主题色边框)
     */
    public static Bitmap createCircleImage(Context context, Bitmap bitmap, int type) {
        int size = DensityUtil.dip2px(context, 40);
        int border = DensityUtil.dip2px(context, 2);
        // The 40dp size matches the default that ShareprefUtils.getPoiMapIconHeight reports.
        return UserIconUtils.drawCircle(bitmap, size, border, type == 0 ? Color.WHITE : 0xFF2FB8E3);
    }
}
