/*
 * Places the SDK's floating entry points on screen and opens its web page. One eagerly created
 * instance keeps a reference to the current small icon layout and to the current large layout. It
 * also keeps weak references to each in-view float it has created. showFloatIcon and showFloatView
 * work out a start position from the screen size and the config's fractional offsets, then hand
 * the bitmap, config and listener to the new view. dismiss tears these views down, and
 * showFloatIcon calls it first so that a new icon replaces the old one; showWebView asks the
 * listener before it launches the H5 activity.
 */
package com.pelnovik.hezisdk.floating;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelnovik.hezisdk.device.DeviceInfo;
import com.pelnovik.hezisdk.listener.HzSDKListener;
import com.pelnovik.hezisdk.utils.Logger;
import com.pelnovik.hezisdk.utils.ViewUtils2;
import com.pelnovik.hezisdk.views.HzSDKBigFloatViewLayout;
import com.pelnovik.hezisdk.views.HzSDKFloatViewLayout;
import com.pelnovik.hezisdk.views.HzSDKViewFloat;
import com.pelnovik.hezisdk.web.H5;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FloatViewManager {

    private static final FloatViewManager instance = new FloatViewManager();

    private HzSDKFloatViewLayout floatLayout;
    private HzSDKBigFloatViewLayout bigFloatLayout;

    private FloatViewManager() {
    }

    public static synchronized FloatViewManager getInstance() {
        return instance;
    }

    /**
     * Shared by every showFloatIcon call: its fields are overwritten and the same object is passed
     * to attachToPosition each time.
     */
    PointF position = new PointF();

    /**
     * show float view
     */
    public void showFloatIcon(Context context, Bitmap bitmap, IconConfig iconConfig, HzSDKListener listener) {
        if (iconConfig == null) {
            return;
        }
        // Dismissing with the new iconSize means a size of 0 also removes the previous small icon.
        // Any other size dismisses only the large layout and the in-view floats, so an existing
        // small icon stays.
        dismiss(iconConfig.iconSize);
        if (iconConfig.iconSize == 0) {
            // Gif icons get a 35 dp box and others 22 dp; size keeps the icon inside the right
            // edge and is also the minimum distance from the top.
            int size = !TextUtils.isEmpty(iconConfig.iconType) && iconConfig.iconType.equals("gif") ? (ViewUtils2.dip2px(35)) : (ViewUtils2.dip2px(22));
            int startX = DeviceInfo.screenWidth - size;
            // iconTop counts 86ths of the screen height, and the integer division runs first. For
            // example, a height of 1720 gives 20 px per step, so iconTop 5 with size 66 gives y =
            // 166.
            int startY = size + iconConfig.iconTop * (DeviceInfo.screenHeight / 86);

            position.y = startY;
            // iconRight counts 84ths measured back from the right edge: 0 gives startX (flush
            // right), 42 gives half of startX and 84 gives 0. Multiplying before dividing keeps
            // the integer precision.
            position.x = startX * (84 - iconConfig.iconRight) / 84;

            floatLayout = new HzSDKFloatViewLayout(context);
            floatLayout.setup(listener, bitmap, iconConfig);
            floatLayout.attachToPosition(position);
        } else {
            bigFloatLayout = new HzSDKBigFloatViewLayout(context);
            bigFloatLayout.setup(bitmap, listener, iconConfig);
            bigFloatLayout.show();
        }
    }

    /**
     * Weak references do not keep the views reachable, so entries whose view has been collected
     * are skipped when dismissing.
     */
    private ArrayList<WeakReference<HzSDKViewFloat>> floatViews =  new ArrayList<WeakReference<HzSDKViewFloat>>();

    public void showFloatView(Context context, Bitmap bitmap, ViewGroup view, int top, int bottom, boolean isFullScreen, IconConfig iconConfig, HzSDKListener listener) {
        if (iconConfig == null || context == null || view == null) {
            return;
        }
        if (!isFullScreen) {
            // Outside full screen, 38 dp is added to top as the status height, which pushes the
            // allowed band down.
            int statusHeight = ViewUtils2.dip2px(38);
            top = top + statusHeight;
        }

        // In-view icons use double the small icon's sizes: 70 dp for gif and 45 dp otherwise.
        int size = !TextUtils.isEmpty(iconConfig.iconType) && iconConfig.iconType.equals("gif") ? (ViewUtils2.dip2px(70)) : (ViewUtils2.dip2px(45));
        int startX = DeviceInfo.screenWidth - size;
        PointF _position = new PointF();
        _position.x = startX * (84 - iconConfig.iconRight) / 84;
        // The vertical step comes from the band between top and bottom, not the whole screen, so
        // iconTop spreads over the visible area of the host view.
        int startY = size + iconConfig.iconTop * ((DeviceInfo.screenHeight - top - bottom) / 86);
        _position.y = startY;


        HzSDKViewFloat floatLayout = new HzSDKViewFloat(context);
        floatLayout.updateBounds(top, bottom);
        floatLayout.setup(view, listener, bitmap, iconConfig);
        floatLayout.attachToPosition(_position);
        WeakReference<HzSDKViewFloat> ref= new WeakReference<HzSDKViewFloat>(floatLayout);

        floatViews.add(ref);
    }

    /**
     * show web activity
     */
    public void showWebView(Context context, String url, HzSDKListener listener) {
        // A null context logs and returns before any Toast is made, since makeText needs a
        // context.
        if (context == null) {
            Logger.log("HZSDK show webview", "the activity has finish");
            return;
        }
        if (TextUtils.isEmpty(url) || context == null) {
            Toast.makeText(context, "the url is not found", Toast.LENGTH_SHORT).show();
        } else {
            boolean isWebOpen = true;
            // With no listener the page opens by default; a listener returning false cancels it
            // and only logs.
            if (listener != null) {
                isWebOpen = listener.onWebViewOpen(context, url);
            }
            if (isWebOpen) {
                Intent intent = new Intent(context, H5.class);
                intent.putExtra("url", url);
                // The listener reaches the H5 activity through a static field that is set before
                // start, and each call replaces the previous one.
                H5.listener = listener;
                context.startActivity(intent);
            } else {
                Logger.log("HZSDK show webview", "the open action has been stop," +
                        "if you want to open,please make HzSDKListener's onWebViewOpen method return true");
            }
        }
    }

    /**
     * dismiss the float views that are shown; the small icon is only removed when size is 0
     */
    public void dismiss(int size) {
        if (size == 0) {
            // The small icon is removed only while it is shown and still holds its viewManager;
            // nulling both fields stops a second removal.
            if (floatLayout != null && floatLayout.isShown()) {
                if (floatLayout.viewManager != null) {
                    floatLayout.viewManager.removeView(floatLayout);
                    ViewUtils2.recycleView(floatLayout);
                    floatLayout.viewManager = null;
                    floatLayout = null;
                }
            }
        }
        // The large layout is removed through its helper's window manager whatever size is passed.
        if (bigFloatLayout != null && bigFloatLayout.isShown()) {
            if (bigFloatLayout.windowHelper.windowManager != null) {
                bigFloatLayout.windowHelper.windowManager.removeView(bigFloatLayout);
                ViewUtils2.recycleView(bigFloatLayout);
                bigFloatLayout.windowHelper.windowManager = null;
                bigFloatLayout = null;
            }
        }
        // In-view floats are asked to dismiss themselves; their references stay in the list.
        if (floatViews != null && floatViews.size() > 0) {
            for (WeakReference<HzSDKViewFloat> floatRef : floatViews) {
                if (floatRef != null) {
                    HzSDKViewFloat floatView = floatRef.get();
                    if (floatView != null) {
                        floatView.onDismiss();
                    }
                }
            }
        }


    }

}
