/*
 * Stand-in for com.lcodecore.tkrefreshlayout.RefreshListenerAdapter (TwinklingRefreshLayout
 * 1.0.x), which no registry here serves: the refresh listener the app extends. Only the members
 * the app overrides.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    /** A pull-down refresh has started; call refreshLayout.finishRefreshing() when done. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** A pull-up load has started; call refreshLayout.finishLoadmore() when done. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    /** The refresh header has closed after finishRefreshing. */
    public void onFinishRefresh() {
    }

    /** The load footer has closed after finishLoadmore. */
    public void onFinishLoadMore() {
    }
}
