/*
 * Keeps one application-wide Toast so successive messages reuse it: the newest text and duration
 * replace the previous ones instead of queuing another toast. The first getInstance call fixes the
 * Context used for the Toast and for resource lookups, and Contexts passed later are ignored.
 */
package com.dalmelor.silknets.jlkf.circle.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static ToastUtil instance;
    private Context context;
    private Toast toast;

    private ToastUtil(Context context) {
        this.context = context;
        // The Toast is created once here with empty text, and each show method sets its text
        // before showing it.
        this.toast = Toast.makeText(this.context, "", Toast.LENGTH_SHORT);
    }

    public static ToastUtil getInstance(Context context) {
        if (instance == null) {
            if (instance == null) {
                synchronized (ToastUtil.class) {
                    if (instance == null) {
                        instance = new ToastUtil(context);
                    }
                }
            }
        }
        return instance;
    }

    public void shortToast(String text) {
        toast.setText(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void longToast(String text) {
        toast.setText(text);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public void shortToast(int resId) {
        shortToast(context.getString(resId));
    }

    public void longToast(int resId) {
        longToast(context.getString(resId));
    }

}
