/*
 * Checks for an app by scanning the whole list of installed packages for an exact package-name
 * match. Both public checks share that one scan.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * Tells whether the share targets' apps (WeChat, QQ) are installed.
 */
public class ShareSdkUtils {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        // Flag 0 asks for no extra package details. The result is false when the list is null or
        // has no match.
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
