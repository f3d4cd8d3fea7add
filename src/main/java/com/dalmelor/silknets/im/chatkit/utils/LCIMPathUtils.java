package com.dalmelor.silknets.im.chatkit.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the chat keeps its files.
 */
public class LCIMPathUtils {

  private static File picturesDir(Context context) {
    // Lives in the cache dir, which the system may clear.
    File dir = new File(context.getCacheDir(), "lcim_pictures");
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }

  /**
   * A new picture file named by the current time.
   */
  public static String getPicturePathByCurrentTime(Context context) {
    // No extension; two calls in the same millisecond get the same path.
    return new File(picturesDir(context), "picture_" + System.currentTimeMillis()).getAbsolutePath();
  }
}
