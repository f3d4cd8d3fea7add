/*
 * Shows short or long toasts and ignores a null context.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具
 */
public class ToastUtils {

    public static void ShowInShort(Context context, String msg) {
        if (context == null) {
            return;
        }
        // Toasts need a thread with a Looper, which is normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ShowInLong(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
