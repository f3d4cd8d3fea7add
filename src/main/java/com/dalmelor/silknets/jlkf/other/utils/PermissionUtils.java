/*
 * Checks whether one runtime permission is granted and asks for it if it is not. The answer to the
 * request arrives later in the Activity's permission result callback, with the given request code.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

	/**
	 * Each permission name is paired with an int tag, for callers that pass them to
	 * showDialogForPermission.
	 */
	public static final int Tag_Camera_Permission = 6;
	public static String Camera_Permission = Manifest.permission.CAMERA;

	public static final int Tag_Write_Permission = 7;
	public static String write_Permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;


	@TargetApi(23)
	public static boolean showDialogForPermission(Context mContext, int FLAG_PERMISSION, String[] permissionStr) {
		boolean isAuthoried = false;
		int permission = ContextCompat.checkSelfPermission(mContext, permissionStr[0]);
		if(permission == PackageManager.PERMISSION_GRANTED){
			isAuthoried = true;
		}else{
			ActivityCompat.requestPermissions((Activity)mContext,
					permissionStr,
					FLAG_PERMISSION);
		}
		return isAuthoried;
	}
}
