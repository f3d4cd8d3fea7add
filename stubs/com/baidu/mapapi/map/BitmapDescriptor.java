/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor: a marker icon.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The icon; one made from a resource is decoded on first use, through the SDK's context. */
    public Bitmap getBitmap() {
        if (bitmap == null && resourceId != 0) {
            Context context = SDKInitializer.getContext();
            if (context != null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            }
        }
        return bitmap;
    }
}
