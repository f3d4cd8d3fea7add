/*
 * Shrinks a photo file into a JPEG copy in the app cache dir and returns the copy's path.
 */
package com.obbero.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class PhotoUtils {

    private static final int MAX_SIZE = 1280;

    /**
     * 把图片缩小到长边不超过1280px,压成jpg存到缓存目录,返回新文件路径
     */
    public static String revitionImageSize(String path, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size until both sides fit: a 4000x3000 photo goes 1, 2, 4 and ends at
        // 1000x750. If the bounds could not be read, both sizes are -1, the loop is skipped and
        // the decode below fails.
        while (options.outWidth / inSampleSize > MAX_SIZE || options.outHeight / inSampleSize > MAX_SIZE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        File file = new File(context.getCacheDir(), "revision_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality is 80, and the stream is closed even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
