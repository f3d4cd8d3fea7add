package com.dalmelor.silknets.jlkf.other.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Preference helper for the network state: 0 no network, 1 wifi, 2 another connection. The
 * state is read from the system each time and stored; the stored value (or the default) is used
 * when the system gives none.
 */
public class PrefUtils {
    private static final String PREF_NAME = "config";
    private static final String KEY_NET_STATE = "netState";

    public static int getNetState(Context context, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service, the last stored state is returned, or defValue if none was stored.
        if (cm == null) {
            return sp.getInt(KEY_NET_STATE, defValue);
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        int state;
        // A network that exists but is not yet connected counts as 0.
        if (info == null || !info.isConnected()) {
            state = 0;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            state = 1;
        } else {
            state = 2;
        }
        // Stored in the background with apply(); it is the fallback when the service is
        // unavailable.
        sp.edit().putInt(KEY_NET_STATE, state).apply();
        return state;
    }
}
