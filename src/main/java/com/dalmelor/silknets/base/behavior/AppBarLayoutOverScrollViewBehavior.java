/*
 * Coordinator behavior for an AppBarLayout that turns downward overscroll past full expansion into
 * a progress value for a listener. onNestedScroll adds the unconsumed downward distance to
 * mTotalDy and reports the growing progress. onStopNestedScroll sends the final progress with
 * release set, then a zero, and resets the total. Scrolls that are not overscroll go to the
 * default AppBarLayout handling.
 */
package com.dalmelor.silknets.base.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * AppBarLayout完全展开后继续下拉(过度滚动)时, 按下拉距离回调进度(0-1, 拉满为1), 松手时再回调一次isRelease=true
 */
public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    /**
     * Pull distance, in dp, that counts as full progress; only the XML constructor converts it to
     * pixels.
     */
    private static final float MAX_OVER_SCROLL_DP = 120;

    private onProgressChangeListener mProgressChangeListener;
    private float mTotalDy;
    private float mMaxDy;

    public AppBarLayoutOverScrollViewBehavior() {
    }

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Example: at density 3, 120dp gives mMaxDy of 360 px.
        mMaxDy = MAX_OVER_SCROLL_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnProgressChangeListener(onProgressChangeListener listener) {
        mProgressChangeListener = listener;
    }

    private float progress() {
        // The no-argument constructor leaves mMaxDy at 0, so this falls back to 360 px (120 * 3).
        // Example: 180 px pulled over 360 gives 0.5, and any larger pull is capped at 1.
        float max = mMaxDy > 0 ? mMaxDy : MAX_OVER_SCROLL_DP * 3;
        return Math.min(1f, mTotalDy / max);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Negative unconsumed dy means the content still wanted to move down, and an offset of 0
        // or more means the bar is fully expanded; only that case counts as overscroll.
        if (dyUnconsumed < 0 && getTopAndBottomOffset() >= 0) {
            // dyUnconsumed is negative here, so subtracting it grows the total.
            mTotalDy -= dyUnconsumed;
            if (mProgressChangeListener != null) {
                mProgressChangeListener.onProgressChange(progress(), false);
            }
        } else {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        // Only a gesture that actually overscrolled reports a release; the second call with 0
        // tells the listener to return to rest.
        if (mTotalDy > 0 && mProgressChangeListener != null) {
            mProgressChangeListener.onProgressChange(progress(), true);
            mTotalDy = 0;
            mProgressChangeListener.onProgressChange(0, true);
        }
        // Reset on every stop so a gesture with no listener set does not carry its total into the
        // next one.
        mTotalDy = 0;
    }

    public interface onProgressChangeListener {
        /**
         * @param dy        下拉进度 0-1
         * @param isRelease 是否已松手
         */
        void onProgressChange(float dy, boolean isRelease);
    }
}
