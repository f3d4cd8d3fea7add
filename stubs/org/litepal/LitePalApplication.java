/*
 * Stand-in for org.litepal.LitePalApplication (LitePal ORM), which no registry here serves. It
 * holds the context the DataSupport stand-in opens its SQLite database with. Only the members
 * the app calls, plus the context getter the stand-in itself uses.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        if (sContext == null) {
            // Like LitePal, which takes the context from its own Application when the app's
            // Application extends LitePalApplication.
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    return (Context) app;
                }
            } catch (Exception ignored) {
            }
            // Real LitePal throws its GlobalException here instead.
            throw new IllegalStateException("Application context is null, call LitePalApplication.initialize(context) first");
        }
        return sContext;
    }
}
