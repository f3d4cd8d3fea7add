package com.dalmelor.silknets.im.chatkit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

/**
 * Picture files of the chat.
 */
public class LCIMImageFileUtils {

  private static final int MAX_SIDE = 1280;

  /**
   * Writes the picture at path to newPath as a JPEG no larger than 1280 on its longer side.
   */
  public static void compressPicture(String path, String newPath) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass reads only the size, without loading pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    int sample = 1;
    // Halves until the longer side fits, e.g. 4000 px needs sample 4 to reach 1000.
    while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
      sample *= 2;
    }
    options.inJustDecodeBounds = false;
    options.inSampleSize = sample;
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    // An unreadable picture writes no file at all.
    if (bitmap == null) {
      return;
    }
    try {
      FileOutputStream out = new FileOutputStream(newPath);
      // JPEG at quality 80.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
