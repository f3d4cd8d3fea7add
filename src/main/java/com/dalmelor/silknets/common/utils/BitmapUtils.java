/*
 * Decodes images at reduced size. The first pass reads only the dimensions, then a power-of-two
 * sample size is chosen, and the second pass decodes the pixels.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片解码工具
 */
public class BitmapUtils {

    /**
     * 按不超过reqWidth x reqHeight的尺寸解码本地图片
     */
    public static Bitmap getSmallBitmapByPath(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // This must be reset, or the second decode would also return only the bounds.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 只读取资源图片的尺寸,不解码像素
     */
    public static BitmapFactory.Options getImageViewSize(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the decode returns null, and the size is left in outWidth
        // and outHeight of the returned options.
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        return options;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Keeps doubling while halving once more still leaves both sides at least the requested
        // size. Example: 4000x3000 with a request of 800x600 accepts 2 (2000x1500) and 4
        // (1000x750), stops at 8 (500x375), and returns 4.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
