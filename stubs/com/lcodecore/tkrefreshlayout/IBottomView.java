/*
 * Stand-in for com.lcodecore.tkrefreshlayout.IBottomView (TwinklingRefreshLayout 1.0.x), which no
 * registry here serves: what a load-more footer implements.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
