/*
 * A lazily created singleton wrapping Gson to map a JSON string onto a given class.
 */
package com.dalmelor.silknets.jlkf.mine.utils;

import com.google.gson.Gson;

/**
 * Gson工具类
 */
public class GsonFormatUtils {

    private GsonFormatUtils() {
    }

    private static GsonFormatUtils instance;

    public static GsonFormatUtils getInstance() {
        if (instance == null) {
            synchronized (GsonFormatUtils.class) {
                if (instance == null) {
                    instance = new GsonFormatUtils();
                }
            }
        }
        return instance;
    }

    public <T> T json2Been(String jsonString, Class<T> tClass) {
        // Null input returns null without reaching Gson, and a fresh Gson is built on every call.
        return jsonString != null ? new Gson().fromJson(jsonString, tClass) : null;
    }
}
