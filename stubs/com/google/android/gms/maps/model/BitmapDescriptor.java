/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
