/*
 * Keeps a baseline of the window's visible height and compares each new layout against it; only a
 * difference of more than 200 px either way is reported, and that new height becomes the baseline.
 * The first layout only records the baseline. setListener is the way in: it builds the watcher,
 * which registers its layout listener in the constructor, then attaches the callback through the
 * private setter, and returns nothing with which to remove it.
 */
package com.dalmelor.silknets.newproject.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible height of an activity's window and reports the soft keyboard showing or
 * hiding, with the height it takes.
 */
public class SoftKeyBoardListener {

    private View rootView;
    /**
     * 0 means no baseline yet; the first layout fills it and reports nothing.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // An unchanged height is the common case on every layout pass and returns at once.
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // A drop of more than 200 px is the keyboard opening, a rise of as much its
                // closing; smaller changes are ignored.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // Null-checked, and the baseline moves whether or not a listener is set.
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // Small changes leave the baseline as it was, so several small drops that
                    // together exceed 200 px against it are reported as one show; e.g. 1800 then
                    // 1100 reports keyBoardShow(700), and a later 1800 reports keyBoardHide(700).
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Private, so the callback can only be attached through setListener.
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * The watcher starts listening when it is constructed, before the callback is attached on the
     * next line.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
}
