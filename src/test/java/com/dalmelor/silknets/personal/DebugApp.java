package com.dalmelor.silknets.personal;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/** TEMPORARY (debugging personal tests before the app class compiles); to be removed. */
public class DebugApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        org.litepal.LitePalApplication.initialize(this);
    }
}
