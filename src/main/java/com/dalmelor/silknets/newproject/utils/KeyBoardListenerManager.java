/*
 * On each global layout, measures how far the visible window frame ends above the bottom of the
 * root view, and passes that height to the callback only when it differs from the previous one.
 * lastHeight starts at -1, so the first layout always reports, even a height of 0.
 */
package com.dalmelor.silknets.newproject.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells its callback how much of the window the soft keyboard covers each time that changes,
 * once init() has been called.
 */
public class KeyBoardListenerManager {

    private Activity activity;
    private KeyCallBack callBack;
    private int lastHeight = -1;

    /**
     * Private, so instances come only from newInstance, and listening starts only when init is
     * called.
     */
    private KeyBoardListenerManager(Activity activity, KeyCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public static KeyBoardListenerManager newInstance(Activity activity, KeyCallBack callBack) {
        return new KeyBoardListenerManager(activity, callBack);
    }

    /**
     * Each call adds another listener to the same view tree, and this class keeps no reference
     * with which to remove one.
     */
    public void init() {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // Example: a root height of 1920 with a visible bottom of 1200 gives 720, and a
                // window visible to the bottom gives 0.
                int height = decorView.getRootView().getHeight() - r.bottom;
                if (height != lastHeight) {
                    lastHeight = height;
                    if (callBack != null) {
                        callBack.onHeightChange(height);
                    }
                }
            }
        });
    }

    public interface KeyCallBack {
        void onHeightChange(int height);
    }
}
