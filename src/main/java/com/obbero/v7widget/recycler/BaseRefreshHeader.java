/*
 * Contract for a pull-to-refresh header: it receives finger movement through onMove, resolves the
 * gesture on release, and is ended by refreshComplete, with four state constants.
 */
package com.obbero.v7widget.recycler;

interface BaseRefreshHeader {

    /**
     * @return true --> state == STATE_REFRESHING
     */
    boolean releaseAction();

    /**
     * 手指在屏幕上滑动移动的距离
     *
     * @param delta >0 表示手指向下滑， <0=向上滑，和距离。
     */
    void onMove(float delta);

    void refreshComplete();

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

}
