package com.pelnovik.hezisdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * The SDK's own pictures, shipped in the app's assets.
 */
public class BitmapLoader {

    private static BitmapLoader instance;
    private final Context context;

    private BitmapLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BitmapLoader getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapLoader(context);
        }
        return instance;
    }

    public Bitmap loadBitmap(String name) {
        try {
            InputStream in = context.getAssets().open(name);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            Logger.log("HzSDK bitmap", name + " " + e);
            return null;
        }
    }
}
