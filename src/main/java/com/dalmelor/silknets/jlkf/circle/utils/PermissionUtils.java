/*
 * Checks a runtime permission and, when it is missing, asks the Activity to request it, returning
 * at once whether it was already granted.
 */
package com.dalmelor.silknets.jlkf.circle.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    public static String write_Permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String Camera_Permission = Manifest.permission.CAMERA;
    public static final int Tag_Camera_Permission = 0x06;
    public static final int Tag_Write_Permission = 0x07;

    /***
     * 当没有所需权限的时候弹出申请权限的对话框
     * @return 当返回true的时候已经有获取权限了，false的时候没有权限
     */
    @TargetApi(23)
    public static boolean showDialogForPermission(Context context, int FLAG_PERMISSION, String[] permissions) {
        // Only the first entry decides the result, while all entries are requested. The array must
        // be non-empty, and context must be an Activity for the cast below.
        final int hasWriteContactsPermission = ContextCompat.checkSelfPermission(context, permissions[0]);
        if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // A false return means the user's answer arrives later in the Activity's
            // onRequestPermissionsResult, with FLAG_PERMISSION as the request code.
            ActivityCompat.requestPermissions((Activity) context, permissions, FLAG_PERMISSION);
        }
        return false;
    }
}
