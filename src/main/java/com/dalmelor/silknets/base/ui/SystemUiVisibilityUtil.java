/*
 * Shows or hides the status bar by clearing or setting the fullscreen flag on the given window.
 */
package com.dalmelor.silknets.base.ui;

import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏显示隐藏
 */
public class SystemUiVisibilityUtil {

    /**
     * @param hide true 隐藏状态栏(全屏)
     */
    public static void hideStatusBar(Window window, boolean hide) {
        if (hide) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
