/*
 * Stand-in for com.lcodecore.tkrefreshlayout.IHeaderView (TwinklingRefreshLayout 1.0.x), which no
 * registry here serves: what a refresh header (the app's RefreshView) implements.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** While pulled down; fraction = pulled height / headHeight. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** While released above the refresh height and rolling back. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh is done; call animEndListener.onAnimEnd() when the header may close. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
