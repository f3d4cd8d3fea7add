/*
 * Detects the soft keyboard opening and closing by measuring the window's visible display frame on
 * every global layout pass. The frame bottom seen on the first pass becomes the baseline, and each
 * later pass takes the hidden height as that baseline minus the current bottom. When the hidden
 * height differs from the previous pass, every registered listener gets either OnSoftPop with that
 * height or OnSoftClose. Nothing is measured unless the context is an Activity.
 */
package com.dalmelor.silknets.newproject.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RelativeLayout that watches the visible height of its window and tells its listeners when the
 * soft keyboard pops up (with the keyboard height) and when it closes again.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    private Context mContext;
    /**
     * -1 means nothing has been measured yet, so the first layout pass only records a height and
     * sends no callback.
     */
    private int mOldh = -1;
    private int mNowh = -1;
    /**
     * Baseline bottom of the visible frame, taken on the first measured pass; 0 means it has not
     * been taken yet.
     */
    private int mScreenHeight = 0;
    private List<OnResizeListener> mListenerList;

    public SoftKeyboardSizeWatchLayout(Context context) {
        this(context, null);
    }

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With a non-Activity context this returns before measuring, so listeners are
                // never called.
                if (!(mContext instanceof Activity)) {
                    return;
                }
                Rect r = new Rect();
                ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                if (mScreenHeight == 0) {
                    mScreenHeight = r.bottom;
                }
                // Example: baseline 1920 and a current bottom of 1100 give 820, which is reported
                // as OnSoftPop(820); when the bottom returns to 1920 the result is 0 and
                // OnSoftClose follows.
                mNowh = mScreenHeight - r.bottom;
                // Callbacks fire only when the height changes, so repeated layouts at the same
                // height stay silent; a change from one positive height to another calls OnSoftPop
                // again.
                if (mOldh != -1 && mNowh != mOldh) {
                    // Any positive hidden height counts as open; zero or a negative value (bottom
                    // below the baseline) counts as closed.
                    if (mNowh > 0) {
                        if (mListenerList != null) {
                            for (OnResizeListener l : mListenerList) {
                                l.OnSoftPop(mNowh);
                            }
                        }
                    } else {
                        if (mListenerList != null) {
                            for (OnResizeListener l : mListenerList) {
                                l.OnSoftClose();
                            }
                        }
                    }
                }
                // Stored on every pass, including the first, so the next pass compares against the
                // latest height.
                mOldh = mNowh;
            }
        });
    }

    /**
     * The list is created on the first add. The same listener added twice is called twice, and no
     * listener is ever removed here.
     */
    public void addOnResizeListener(OnResizeListener l) {
        if (mListenerList == null) {
            mListenerList = new ArrayList<>();
        }
        mListenerList.add(l);
    }

    public interface OnResizeListener {
        /**
         * The soft keyboard opened; height is its height in pixels.
         */
        void OnSoftPop(int height);

        /**
         * The soft keyboard closed.
         */
        void OnSoftClose();
    }
}
