/*
 * Measures and empties two cache folders: the internal cache dir always, and the external one only
 * while external storage reads as mounted. Sizes come from a recursive walk of each tree and are
 * turned into text with two decimals. Deletion walks the same trees depth first and removes the
 * cache folders themselves along with their contents.
 */
package com.dalmelor.silknets.jlkf.mine.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal cache dir and, when mounted, the external one).
 */
public class ClearCacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null even when storage is mounted; getFolderSize counts a
        // null folder as 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Depth first: a folder is deleted only after all its children. The first child that fails to
     * delete stops the walk and returns false, leaving the remaining entries in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                if (!deleteDir(new File(dir, child))) {
                    return false;
                }
            }
        }
        // Also deletes dir itself, so clearing removes the cache folders and not only what is in
        // them; a null dir gives false.
        return dir != null && dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            // listFiles gives null for a plain file, so something that is not a folder counts as
            // its own length.
            return file.length();
        }
        for (File f : fileList) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Divides by 1024 at each step and uses the first unit whose value is under 1024; anything
     * under 1 KB is shown as 0K. Example: 1,572,864 bytes is 1536 KB, then 1.5 MB, which is under
     * 1024, so the result is 1.50MB.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounds HALF_UP to two places; new BigDecimal(double) starts from the double's exact
            // binary value before rounding.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
