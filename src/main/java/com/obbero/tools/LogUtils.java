/*
 * Static logging wrapper over android.util.Log that sends each level (e, i, w, d, v, wtf) through
 * one global isLog switch and a default tag, both of which init replaces.
 */
package com.obbero.tools;

/**
 * <b>功能描述</b> 日志工具类
 */
public class LogUtils {
    /**
     * Shared by all callers; init changes it only for calls made after it runs.
     */
    private static boolean isLog = true;
    private static String defaultTag = "wow";

    public static void init(boolean isLog, String defaultTag) {
        LogUtils.isLog = isLog;
        LogUtils.defaultTag = defaultTag;
    }

    public static void e(String tag, Object log) {
        if (isLog) {
            // The "" + log concatenation turns any object, including null, into a string, so Log
            // never receives a null message.
            android.util.Log.e(tag, "" + log);
        }
    }

    public static void e(Object log) {
        e(defaultTag, log);
    }

    public static void i(String tag, Object log) {
        if (isLog) {
            android.util.Log.i(tag, "" + log);
        }
    }

    public static void i(Object log) {
        i(defaultTag, log);
    }

    public static void w(String tag, Object log) {
        if (isLog) {
            android.util.Log.w(tag, "" + log);
        }
    }

    public static void w(Object log) {
        w(defaultTag, log);
    }

    public static void d(String tag, Object log) {
        if (isLog) {
            android.util.Log.d(tag, "" + log);
        }
    }

    public static void d(Object log) {
        d(defaultTag, log);
    }

    //详细的
    public static void v(String tag, Object log) {
        if (isLog) {
            android.util.Log.v(tag, "" + log);
        }
    }

    /**
     * The v and wtf shortcuts take a String, unlike the shortcuts for the other levels.
     */
    public static void v(String log) {
        v(defaultTag, log);
    }

    //坏消息的
    public static void wtf(String tag, Object log) {
        if (isLog) {
            android.util.Log.wtf(tag, "" + log);
        }
    }

    public static void wtf(String log) {
        wtf(defaultTag, log);
    }

}
