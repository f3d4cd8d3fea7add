/*
 * Stand-in for LeanCloud's com.avos.avoscloud.PushService. No pushes arrive here; the default
 * activity a push notification would open is only kept.
 */
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public class PushService {
    private static Class<? extends Activity> defaultPushCallback;

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        defaultPushCallback = cls;
    }
}
