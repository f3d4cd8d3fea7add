/*
 * Crops pictures to a circle through Glide's TransformationUtils.circleCrop at the requested
 * output size. The transformation has no settings, so its cache key is the fixed ID and any two
 * instances are equal. This lets Glide reuse cached results across instances.
 */
package com.dalmelor.silknets.jlkf.mine;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that cuts a picture to a circle (head pictures).
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final String ID = "com.dalmelor.silknets.jlkf.mine.GlideCircleTransform";

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Any GlideCircleTransform equals any other, which matches hashCode being the same for all
        // of them.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
