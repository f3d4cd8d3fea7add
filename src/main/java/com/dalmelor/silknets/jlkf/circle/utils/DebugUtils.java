/*
 * Two logging helpers under the fixed tag "jlkfapp": prinlnLog writes at info level through
 * android.util.Log, and prinlnLogRe writes at error level through LogUtils. When isDebug is false,
 * each logs a fixed notice in place of the message.
 */
package com.dalmelor.silknets.jlkf.circle.utils;

import android.util.Log;

import com.dalmelor.silknets.common.utils.LogUtils;

public class DebugUtils {
    private static boolean isDebug = true;
    private static String Tag = "jlkfapp";

    public static void prinlnLog(String logStr) {
        if (isDebug) {
            Log.i(Tag, logStr);
        } else {
            Log.i(Tag, "Debug没有打开》》》》》");
        }
    }

    public static void prinlnLogRe(String value) {
        if (isDebug) {
            LogUtils.e(Tag, value);
        } else {
            LogUtils.e(Tag, "Debug没有打开》》》》》");
        }
    }
}
