/*
 * Rounds the corners of a picture through Glide's TransformationUtils.roundedCorners, with the
 * radius fixed in pixels when the object is built. The radius takes part in the cache key, equals
 * and hashCode, so pictures rounded with different radii are cached apart.
 */
package com.dalmelor.silknets.jlkf.mine;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that gives a picture rounded corners of the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.dalmelor.silknets.jlkf.mine.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Converts dp to pixels and truncates: 5 dp at density 3.0 gives 15 px, and 3 dp at
        // density 1.5 gives 4 px (4.5 cut down).
        this.radius = (int) (context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, outWidth, outHeight, radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only with the same pixel radius, so two different dp values can
        // still match on screens where they round to the same pixels.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
