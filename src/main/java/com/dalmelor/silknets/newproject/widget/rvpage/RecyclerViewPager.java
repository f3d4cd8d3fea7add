/*
 * Turns the list into a pager that snaps to one item at a time and reports page changes to
 * registered listeners. The PagerSnapHelper attached in the constructor does the snapping. When
 * scrolling comes to rest, the adapter position of the snapped view is reported. The two
 * scroll-to-position calls report the requested position straight away. Every report goes through
 * changePosition, which keeps the current position and passes old and new positions to each
 * listener.
 */
package com.dalmelor.silknets.newproject.widget.rvpage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that settles on one item at a time like a ViewPager and tells its listeners when
 * the current item changes, by a swipe or by a scroll to a position.
 */
public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> mOnPageChangedListeners = new ArrayList<>();
    /**
     * Starts at 0 before any report; it is only read as the old position for the next report.
     */
    private int mCurrentPosition = 0;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching here makes every fling or drag settle on a single item, and findSnapView below
        // depends on it.
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mOnPageChangedListeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reports only once scrolling is idle and a layout manager is set; no position is read
        // during drags or flings.
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View snapView = snapHelper.findSnapView(getLayoutManager());
            if (snapView != null) {
                // This is called even when the snapped position equals the current one, so
                // listeners can receive equal old and new positions.
                changePosition(getLayoutManager().getPosition(snapView));
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        changePosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        // The requested position is reported before the smooth scroll finishes; when the scroll
        // later goes idle, the snapped position is reported again.
        changePosition(position);
    }

    private void changePosition(int position) {
        int oldPosition = mCurrentPosition;
        mCurrentPosition = position;
        // Listeners are called in the order they were added.
        for (OnPageChangedListener listener : mOnPageChangedListeners) {
            listener.OnPageChanged(oldPosition, position);
        }
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
