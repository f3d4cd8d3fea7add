/*
 * Stand-in for the X5 browser core's com.tencent.smtt.sdk.QbSdk (Tencent TBS SDK). The X5 core is
 * downloaded from Tencent at run time and can't be had here, so initialisation reports, on the main
 * looper, that the core did not load and the system WebView is used, as the real SDK does then.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
