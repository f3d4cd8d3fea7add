/*
 * Changes the status bar through the activity's Window and the decor view's system UI flags. Each
 * method does nothing below the API level it needs.
 */
package com.dalmelor.silknets.jlkf.circle.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: its colour, a see-through bar, and dark icons on a light bar.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int colorId) {
        // Window.setStatusBarColor exists only from Lollipop on, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set or the colour is not drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorId must be a colour resource id; a packed colour value would fail the resource
            // lookup.
            window.setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }

    public static void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces all earlier flags, so a light-status-bar flag set
            // before this call is lost. Call StatusBarLightMode after this method, not before.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The flag is ORed into the current ones, so the layout flags set by transparencyBar
            // survive. The icons turn dark only from Marshmallow on.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
