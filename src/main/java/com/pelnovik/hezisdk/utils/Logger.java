package com.pelnovik.hezisdk.utils;

import android.util.Log;

public class Logger {

    public static boolean debugEnabled = false;

    public static void log(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, "" + msg);
        }
    }
}
