/*
 * Stand-in for LeanCloud's com.avos.avoscloud.LogUtil: the SDK's logger, writing to Android's log.
 */
package com.avos.avoscloud;

import android.util.Log;

public class LogUtil {
    public static class log {
        public static void d(String tag, String message) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
