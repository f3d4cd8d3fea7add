/*
 * Blurs a picture cheaply for Glide. transform shrinks it to a quarter of each side, then runs
 * boxBlur across the rows and down the columns, which together average a square around each pixel.
 * The result is written into a bitmap taken from Glide's pool. The disk cache key, equals and
 * hashCode all rest on the fixed ID, so every instance counts as the same transformation.
 */
package com.dalmelor.silknets.jlkf.live.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that blurs a picture (the backgrounds behind a live that is loading or
 * over): the picture is scaled down and box-blurred.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.dalmelor.silknets.jlkf.live.utils.BlurTransformation";
    private static final int SAMPLING = 4;
    private static final int RADIUS = 6;

    public BlurTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Divides each side by SAMPLING but never goes below 1: a 1080×1920 picture becomes
        // 270×480, and a 3×3 one becomes 1×1. The output keeps this small size, not
        // outWidth×outHeight.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, RADIUS, true);
        boxBlur(pixels, width, height, RADIUS, false);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        // createScaledBitmap can hand back the source itself when the size is unchanged (a 1×1
        // source), and that bitmap is not this method's to recycle.
        if (small != toTransform) {
            small.recycle();
        }
        return result;
    }

    /**
     * One pass of a box blur along the rows (horizontal) or the columns.
     */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int[] line = new int[length];
        // Each line is copied first because results are written back into pixels. Without the
        // copy, later pixels in the line would average neighbours that are already blurred.
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends and n counts how many pixels it holds: with
                // radius 6, i = 0 averages 7 pixels and an inner pixel averages 13.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    // Alpha uses an unsigned shift so a fully opaque pixel adds 255 instead of a
                    // negative number. Each channel is averaged separately and then packed back.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[horizontal ? l * width + i : i * width + l] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
