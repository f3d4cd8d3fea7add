/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory
 * (play-services-maps).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
