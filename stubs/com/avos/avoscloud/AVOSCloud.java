/*
 * Stand-in for LeanCloud's com.avos.avoscloud.AVOSCloud: the SDK's start-up with the app id and
 * key. The service can't be had; the chat stand-in (im.v2) runs in this process instead, so
 * initialize only keeps the context.
 */
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    private static Context applicationContext;

    public static void initialize(Context context, String applicationId, String clientKey) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
