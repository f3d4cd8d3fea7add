/*
 * Static shortcuts over the shared ACache for a Context: plain strings are kept without expiry,
 * and JSON arrays are kept with an expiry given in days.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * ACache的读写封装,保存时间以天为单位
 */
public class ACacheUtils {

    /**
     * Seconds in a day (86400), because ACache takes its save time in seconds.
     */
    private static final int ONE_DAY = 24 * 60 * 60;

    public static void writeString(Context context, String key, String value) {
        ACache.get(context).put(key, value);
    }

    public static String readString(Context context, String key) {
        return ACache.get(context).getAsString(key);
    }

    public static void writeJsonArray(Context context, String key, JSONArray jsonArray, int days) {
        // Example: 7 days gives 604800 seconds.
        ACache.get(context).put(key, jsonArray, days * ONE_DAY);
    }

    /**
     * 读取缓存的json数组并转为List,没有缓存时返回null
     */
    public static <T> List<T> readJsonArray2List(Context context, String key, Class<T> cls) throws JSONException {
        String json = ACache.get(context).getAsString(key);
        if (json == null) {
            return null;
        }
        // Unlike ACache.getAsJSONArray, cached text that is not a JSON array throws JSONException
        // here instead of giving null.
        return JSONUtils.JsonArray2List(new JSONArray(json), cls);
    }
}
