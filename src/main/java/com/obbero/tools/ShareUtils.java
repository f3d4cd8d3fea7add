/*
 * Process-wide string and flag store over one private SharedPreferences file, created on the first
 * getInstance call.
 */
package com.obbero.tools;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的键值缓存,保存在应用的SharedPreferences里
 */
public class ShareUtils {

    private static final String SP_NAME = "obbero_cache";

    private static ShareUtils instance;

    private SharedPreferences mSp;

    private ShareUtils(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ShareUtils getInstance() {
        if (instance == null) {
            // The Application is looked up by reflection, so callers pass no Context; a failed
            // lookup surfaces as IllegalStateException.
            instance = new ShareUtils(currentApplication());
        }
        return instance;
    }

    /**
     * 当前进程的Application
     */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public void setCache(String key, String value) {
        // apply changes the in-memory value at once and writes it to disk in the background.
        mSp.edit().putString(key, value).apply();
    }

    public void setFlag(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public String getCache(String key) {
        // A missing key reads as an empty string, not null.
        return mSp.getString(key, "");
    }
}
