/*
 * Watches its own touch stream to tell a tap from a drag. A gesture becomes a drag once it moves
 * beyond the system touch slop from where it went down. The listener gets a start call at that
 * moment and a stop call on lift or cancel. A gesture that never passed the slop and ends in a
 * lift counts as a tap. Scrolling stays with ListView, because every event is still passed on to
 * super.
 */
package com.dalmelor.silknets.jlkf.mv.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 评论列表: a ListView that tells its listener when it is tapped and when a drag on it starts and
 * stops.
 */
public class SquareListView extends ListView {

    public interface OnListViewClickListener {
        void onListViewClickListener(android.view.View v);

        void onListMoveStopListener(android.view.View v);

        void onListMoveStartListener(android.view.View v);
    }

    private OnListViewClickListener mOnListViewClickListener;
    /**
     * Scaled touch slop in pixels for this context; movement up to this distance on both axes
     * still counts as a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * True between the start and stop calls of one gesture; reset on each down and at each end.
     */
    private boolean moving;

    public SquareListView(Context context) {
        this(context, null);
    }

    public SquareListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setmOnListViewClickListener(OnListViewClickListener listener) {
        this.mOnListViewClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no listener set, the tracking fields are left untouched and the event goes straight
        // to ListView.
        if (mOnListViewClickListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    moving = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Either axis alone can pass the slop; with a 16 px slop, a move of 20 px
                    // sideways and 0 down starts the drag. Because moving is then true, the start
                    // call fires only once per gesture.
                    if (!moving && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                        moving = true;
                        mOnListViewClickListener.onListMoveStartListener(this);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (moving) {
                        mOnListViewClickListener.onListMoveStopListener(this);
                    } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                        mOnListViewClickListener.onListViewClickListener(this);
                    }
                    moving = false;
                    break;
            }
        }
        // The return value comes from ListView, so the callbacks never consume events and never
        // block scrolling or item clicks.
        return super.onTouchEvent(ev);
    }
}
