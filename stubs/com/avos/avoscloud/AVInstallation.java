/*
 * Stand-in for LeanCloud's com.avos.avoscloud.AVInstallation: this device's push installation.
 * LeanCloud's push service can't be had here, so saving only keeps the installation in memory
 * and reports success on the main looper.
 */
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

public class AVInstallation {
    private static AVInstallation current;

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null) current = new AVInstallation();
        return current;
    }

    public void saveInBackground(final SaveCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(null);
            }
        });
    }
}
