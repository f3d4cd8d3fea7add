/*
 * Shows a dialog offering to install a missing app; confirming opens its app store page through a
 * market: view intent, and a toast reports when nothing can open it.
 */
package com.dalmelor.silknets.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 第三方应用未安装时的提示
 */
public class NotInstandAppUtils {

    /**
     * 微信未安装: 提示后打开应用市场的微信页
     */
    public static void instandWx(final Activity activity) {
        // Must run on the UI thread with a live activity, because showing the dialog needs that
        // activity's window.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您还没有安装微信,是否去安装?")
                .setNegativeButton("取消", null)
                .setPositiveButton("去安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tencent.mm"));
                        // With no store app installed, startActivity throws
                        // ActivityNotFoundException, which is caught here.
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.ShowInShort(activity, "没有找到应用市场");
                        }
                    }
                })
                .show();
    }
}
