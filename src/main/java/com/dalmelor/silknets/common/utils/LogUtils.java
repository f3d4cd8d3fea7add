/*
 * Thin wrappers over android.util.Log that drop every message while the shared isLog switch is
 * false, and fill in a default tag when none is given.
 */
package com.dalmelor.silknets.common.utils;

import android.util.Log;

/**
 * 日志工具,isLog为false时不输出
 */
public class LogUtils {

    /**
     * Static and mutable, so switching it off anywhere silences all four methods across the app.
     */
    public static boolean isLog = true;

    public static String defaultTag = "silknets";

    public static void d(String tag, String msg) {
        if (isLog) {
            // A null message is logged as the text "null".
            Log.d(tag == null ? defaultTag : tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isLog) {
            Log.e(tag == null ? defaultTag : tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isLog) {
            Log.i(tag == null ? defaultTag : tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (isLog) {
            Log.w(tag == null ? defaultTag : tag, String.valueOf(msg));
        }
    }
}
