/*
 * Reads the default display's metrics, the status bar height from the framework dimension
 * resource, and the app's version name from PackageManager.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 应用和屏幕信息
 */
public class AppUtils {

    /**
     * 屏幕尺寸
     */
    public static DisplayMetrics getSreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A resource id of 0 means the framework has no such dimension, and 0 px is returned.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 版本名称,取不到时返回空串
     */
    public static String getVersionName(Context context) {
        try {
            // Looks up this app's own package; flags 0 request only basic package info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
