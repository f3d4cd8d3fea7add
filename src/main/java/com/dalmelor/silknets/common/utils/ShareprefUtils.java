/*
 * Reads and writes typed values in one private SharedPreferences file, opened by name on every
 * call; two of the getters return icon heights whose defaults depend on screen density.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具,所有值存在同一个文件里
 */
public class ShareprefUtils {

    private static final String SP_NAME = "silknets_config";

    private static SharedPreferences getSp(Context context) {
        // The framework caches the preferences object per file name, so reopening it on each call
        // costs a lookup, not a disk read.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolea(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a get straight
        // afterwards already sees the new value.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false here, and getString without a default returns null.
        return getSp(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * 本地向导地图图标的高度(px),图标是50dp的圆形头像
     */
    public static int getLocalGuideIconHeight(Context context) {
        // An absent key falls back to 50dp converted to pixels, which is 150px at density 3.
        return getSp(context).getInt("localGuideIconHeight", DensityUtil.dip2px(context, 50));
    }

    /**
     * poi地图图标的高度(px)
     */
    public static int getPoiMapIconHeight(Context context) {
        // The default of 40dp is the same size that PoiMapIconUtils draws.
        return getSp(context).getInt("poiMapIconHeight", DensityUtil.dip2px(context, 40));
    }
}
