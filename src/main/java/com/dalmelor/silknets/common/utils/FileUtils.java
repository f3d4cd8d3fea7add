/*
 * Turns a file or content Uri into a file system path. File Uris give their own path, content Uris
 * are queried for the media DATA column, and any other scheme gives null.
 */
package com.dalmelor.silknets.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 把选择文件返回的Uri转为本地路径,取不到时返回null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Only the DATA column is requested; a provider without it makes
                // getColumnIndexOrThrow throw, which is caught below.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (Exception e) {
                LogUtils.e("FileUtils", "getPath: " + e);
            } finally {
                if (cursor != null) {
                    // The cursor is closed on every path, including after the return inside try.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
