/*
 * Wraps a WindowManager to place one view as a non-focusable panel window anchored at the top
 * left, move it and take it down. create gets the manager from the context. An add method builds
 * the layout params on first use and attaches the view, updatePosition then rewrites x and y, and
 * remove detaches the view. Params survive between adds unless remove(false) clears them, so the
 * first position given sticks. A failure during update or remove nulls the manager, and the next
 * add fetches it again.
 */
package com.pelnovik.hezisdk.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelnovik.hezisdk.device.DeviceInfo;
import com.pelnovik.hezisdk.utils.ViewUtils2;

/**
 * WindowManager helper
 */
public class ViewWindowHelper {

    /**
     * windows view
     */
    private View view;
    /**
     * the params of  windows view
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * windows manager
     */
    public WindowManager windowManager;

    /**
     * Instances come only from create.
     */
    private ViewWindowHelper(Context context) {
        initWindowManager(context);
    }

    /**
     * An exception is only printed, so the returned manager, and the field, may be null.
     */
    public WindowManager initWindowManager(Context context) {
        try {
            windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return windowManager;
    }

    public static ViewWindowHelper create(Context context) {
        return new ViewWindowHelper(context);
    }

    /**
     * add view on the windows
     */
    public void addViewWrapContent(Context context, View view, int x, int y) {
        // x and y are used only when the params are first built; later calls keep the earlier
        // position and only reset the size. For example, adding at (10,20), then remove(true),
        // then adding at (50,60) places the window at (10,20).
        if (windowManager == null) {
            initWindowManager(context);
        }
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            // RGBA_8888 allows translucent pixels, FLAG_NOT_FOCUSABLE leaves key focus with the
            // window behind, and LEFT|TOP makes x and y offsets from the top-left corner.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = x;
            layoutParams.y = y;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        this.view = view;
        windowManager.addView(view, layoutParams);
    }

    /**
     * add view on the windows
     */
    public void addViewFullScreen(Context context, View view, int x, int y) {
        if (windowManager == null) {
            initWindowManager(context);
        }
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = x;
            layoutParams.y = y;
            // The same rules as addViewWrapContent apply, but width and height are reread from
            // DeviceInfo on every call.
            layoutParams.height = DeviceInfo.getInstance().getScreenHeight(context);
            layoutParams.width = DeviceInfo.getInstance().getScreenWidth(context);
        } else {
            layoutParams.height =DeviceInfo.getInstance().getScreenHeight(context);
            layoutParams.width =  DeviceInfo.getInstance().getScreenWidth(context);
        }
        this.view = view;
        windowManager.addView(view, layoutParams);
    }

    /**
     * update the position of windows view
     */
    public void updatePosition(int x, int y) {
        // This is a no-op before any add; after an exception the manager is dropped and further
        // updates do nothing until an add fetches it again.
        if (layoutParams != null && windowManager != null) {
            try {
                layoutParams.x = x;
                layoutParams.y = y;
                windowManager.updateViewLayout(view, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
                windowManager = null;
            }
        }
    }

    /**
     * remove the windows view; unless isAlwaysRemove, also clear the params and release the image views
     */
    public void remove(boolean isAlwaysRemove) {
        if (layoutParams != null && view != null) {
            try {
                // Detaching alone keeps the params and the view reference, so a later add reuses
                // the old position.
                if (isAlwaysRemove) {
                    windowManager.removeView(view);
                } else {
                    // Removal here happens only if the view is still attached. Recycling covers
                    // direct ImageView children only, not deeper descendants.
                    if (view.getParent() != null) {
                        windowManager.removeView(view);
                    }
                    layoutParams = null;
                    if (view != null) {
                        if (view instanceof ViewGroup) {
                            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                                View child = ((ViewGroup) view).getChildAt(i);
                                if (child instanceof ImageView) {
                                    ViewUtils2.recycleView(child);
                                }
                            }
                        } else if (view instanceof ImageView) {
                            ViewUtils2.recycleView(view);
                        }
                    }
                    view = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Nulling the manager makes the next add call initWindowManager again.
                windowManager = null;
            }
        }

    }

}
