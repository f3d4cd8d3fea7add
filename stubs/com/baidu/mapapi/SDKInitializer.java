/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer (Baidu Map Android SDK).
 * The real SDK loads native map code and checks the API key with Baidu's servers; here it only
 * keeps the application context, which the other map stand-ins use to load resources.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it ran. */
    public static Context getContext() {
        return sContext;
    }
}
