/*
 * Reads the system ConnectivityManager's active network to tell whether any connection, or a Wi-Fi
 * one, is up; a null context or a missing service yields false.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetWorkUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same result as isAvailable.
     */
    public static boolean isNetworkConnected(Context context) {
        return isAvailable(context);
    }

    /**
     * 是否是wifi连接
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Mobile data, Ethernet or any other type returns false even when connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
