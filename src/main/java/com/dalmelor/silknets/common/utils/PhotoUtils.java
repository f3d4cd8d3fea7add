/*
 * A lazily created singleton that encodes a Bitmap as PNG bytes.
 */
package com.dalmelor.silknets.common.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片转换工具
 */
public class PhotoUtils {

    private static PhotoUtils instance;

    public static synchronized PhotoUtils getInstance() {
        if (instance == null) {
            instance = new PhotoUtils();
        }
        return instance;
    }

    /**
     * Bitmap转为PNG字节
     */
    public byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; bitmap must not be null.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
