/*
 * Shows short or long toasts through one reused Toast, so new text replaces the message on screen
 * instead of queuing behind it.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private Context context;
    private Toast toast;
    private static ToastUtil instance;

    /**
     * The Context and Toast come from the first getInstance call; contexts passed to later calls
     * are ignored.
     */
    private ToastUtil(Context context) {
        this.context = context;
        this.toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    /**
     * Only the innermost null check, inside the lock, stops two threads from each creating an
     * instance.
     */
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

    /**
     * 短时间显示Toast
     */
    public void shortToast(String msg) {
        // Text and duration are set on the shared Toast before each show, so the last call decides
        // what is displayed.
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 长时间显示Toast
     */
    public void longToast(String msg) {
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 短时间显示Toast
     */
    public void shortToast(int msgid) {
        // The resource id is resolved with the stored Context and then handled as a text message.
        shortToast(context.getString(msgid));
    }

    /**
     * 长时间显示Toast
     */
    public void longToast(int msgid) {
        longToast(context.getString(msgid));
    }

}
