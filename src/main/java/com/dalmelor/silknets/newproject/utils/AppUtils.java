/*
 * Reports whether a package with the given name is installed by asking the PackageManager for its
 * PackageInfo; a NameNotFoundException leaves it null and yields false.
 */
package com.dalmelor.silknets.newproject.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {
    // 判断app应用程序是否安装
    public static boolean isAppInstall(Context mContext,String pckName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(pckName,0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(packageInfo == null){
            return false;
        }else{
            return true;
        }
    }

}
