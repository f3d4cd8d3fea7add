/*
 * Stand-in for com.lcodecore.tkrefreshlayout.OnAnimEndListener (TwinklingRefreshLayout 1.0.x),
 * which no registry here serves: a header's "finish animation over" signal.
 */
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
