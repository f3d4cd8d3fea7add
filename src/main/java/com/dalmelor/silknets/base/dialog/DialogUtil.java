/*
 * Keeps at most one progress dialog for the whole app in a static field. Each show first closes
 * the previous dialog, then builds a fresh untitled dialog with a spinner and an optional white
 * message on a transparent background. The dialog is stored before it is shown so that
 * dismissProgess can close it later. Both showing and dismissing catch window errors and clear the
 * field, so a failed call leaves no stale reference.
 */
package com.dalmelor.silknets.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局唯一的加载进度框
 */
public class DialogUtil {

    /**
     * Holds the dialog, and through it its context, until dismissProgess clears it.
     */
    private static Dialog mProgressDialog;

    public static void showProgess(Context context) {
        showProgess(context, null);
    }

    /**
     * 显示进度框,已有进度框时先关闭。msg为空时只显示转圈
     */
    public static void showProgess(Context context, String msg) {
        dismissProgess();
        // A finishing activity cannot host a new window, so nothing is shown; the old dialog has
        // already been closed above.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16dp of padding, for example 48 px at density 3.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        if (msg != null && msg.length() > 0) {
            TextView textView = new TextView(context);
            textView.setText(msg);
            textView.setTextColor(Color.WHITE);
            layout.addView(textView);
        }
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        mProgressDialog = dialog;
        try {
            dialog.show();
        } catch (Exception e) {
            // If show throws, for example because the activity window is gone, the field is
            // cleared so later calls do not touch a dialog that never appeared.
            mProgressDialog = null;
        }
    }

    public static void dismissProgess() {
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
                // the window may already be gone with its activity
            }
            // Cleared even when dismiss threw, so the next show starts fresh.
            mProgressDialog = null;
        }
    }
}
