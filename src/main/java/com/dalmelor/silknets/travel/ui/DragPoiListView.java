/*
 * Adds drag-to-reorder to a ListView. A caller starts a drag with startDrag(position), after which
 * move events are consumed here instead of scrolling the list. Each move finds the row under the
 * finger and reports the swap to the onDragListener so the data can be reordered. It then hides
 * the row at the new spot and shows the old one. A runnable posted on a WeakHandler keeps
 * scrolling while the finger stays near the top or bottom. endDrag stops that runnable and makes
 * every child visible again.
 */
package com.dalmelor.silknets.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.badoo.mobile.util.WeakHandler;
import com.dalmelor.silknets.common.utils.LogUtils;

public class DragPoiListView extends ListView {
    private static final String TAG = "DragSortListView";
    /**
     * Top band: a finger y below this value (20% of the height) scrolls the list upward.
     */
    private int mDownScrollBoundary;
    /**
     * Bottom band: a finger y above this value (70% of the height) scrolls the list downward.
     */
    private int mUpScrollBoundary;
    /**
     * Used both as the repost delay in milliseconds and as the scroll step in pixels.
     */
    private static final int AutoScrollSpeed = 20;
    private WeakHandler mHandler = new WeakHandler();
    private View mHidenView;//被隐藏的目标项
    private View mVisibleView;//恢复可见的原拖拽项
    private boolean isDragAndDrop = false;//是否处于拖拽状态

    private onDragListener mDragListener;
    private boolean isNotSwapHeadView = false;//是否禁止第一个元素参与交换 false为允许
    private boolean isNotSwapFootView = false;//是否禁止最后一个元素参与交换 false为允许
    /**
     * Adapter position of the row being dragged, or -1 (INVALID_POSITION) when no drag is active.
     */
    private int mDragPosition = -1;

    private AutoScrollRunnable mAutoScrollRunnable = new AutoScrollRunnable() {

        @Override
        public void run() {
            // Example: with height 1000 the bands are 200 and 700. A y of 850 scrolls by +20 px
            // and reposts in 20 ms, a y of 100 scrolls by -20 px, and a y of 400 stops reposting.
            if (y > mUpScrollBoundary) {
                //down
                distance = speed;
                mHandler.postDelayed(mAutoScrollRunnable, AutoScrollSpeed);
            } else if (y < mDownScrollBoundary) {
                //up
                distance = -speed;
                mHandler.postDelayed(mAutoScrollRunnable, AutoScrollSpeed);
            } else {
                distance = 0;
                mHandler.removeCallbacks(mAutoScrollRunnable);
            }

            // Swapping again on each step keeps the hidden row matched to a still finger while the
            // list scrolls beneath it.
            onSwapItem(x, y);
            smoothScrollBy(distance, 10);
        }
    };

    public DragPoiListView(Context context) {
        super(context);
        initComp(context);
    }

    public DragPoiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComp(context);
    }

    public DragPoiListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComp(context);
    }

    private void initComp(Context context) {
        // The constructors call this while getHeight() is still 0, so both bands start at 0.
        // onSizeChanged recomputes them once the height is known.
        mDownScrollBoundary = getHeight() * 2 / 10;
        mUpScrollBoundary = getHeight() * 7 / 10;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸确定后再计算自动滚动的边界
        initComp(getContext());
    }


    /*   通过该事件来转移位置
     *
     *  @see android.widget.AbsListView#dispatchTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isHandle = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // While dragging, super is not called for moves, so the list does not scroll with
                // the finger; swapping and auto-scroll take over.
                if (isDragAndDrop) {
                    int x = (int) ev.getX();
                    int y = (int) ev.getY();
                    this.onSwapItem(x, y);
                    mAutoScrollRunnable.setSpeed(AutoScrollSpeed);
                    mAutoScrollRunnable.SetXY(x, y);
                    // Each move posts the runnable again. The runnable reposts itself only while
                    // the finger is inside a band.
                    mHandler.post(mAutoScrollRunnable);

                } else {
                    isHandle = super.dispatchTouchEvent(ev);
                }
                break;

            default:
                isHandle = super.dispatchTouchEvent(ev);
                break;
        }
        return isHandle;
    }

    /*
     * 开始拖拽
     *
     * @param dragPosition 被拖拽项的位置
     */
    public void startDrag(int dragPosition) {
        // Only sets state; rows are swapped and hidden on the following move events.
        mDragPosition = dragPosition;
        isDragAndDrop = true;
    }


    //结束拖拽
    public void endDrag() {
        LogUtils.d(TAG, "endDrag()");
        isDragAndDrop = false;
        // Every current child is made visible, since onSwapItem may have left one hidden.
        for (int i = 0; i < getChildCount(); i++) {
            View dropView = getChildAt(i);
            dropView.setVisibility(View.VISIBLE);
        }
        // Removing all callbacks stops the self-reposting auto-scroll runnable.
        mHandler.removeCallbacksAndMessages(null);
        mHidenView = null;
        mVisibleView = null;
        mDragPosition = -1;
    }

    /*
    * 解决拖动多个后位置变更问题
    * */
    public void showAllItemView() {
        for (int i = 0; i < getChildCount(); i++) {

            View dropView = getChildAt(i);
            int visibility = dropView.getVisibility();
            if (visibility != View.VISIBLE) {
                dropView.setVisibility(View.VISIBLE);
            }
        }

    }


    /*
     * 移动后交换视图
     */
    private void onSwapItem(int x, int y) {

        int temPosition = pointToPosition(x, y);

        // A swap needs an active drag and a different, valid row under the finger.
        if (temPosition != mDragPosition && temPosition != INVALID_POSITION && mDragPosition != INVALID_POSITION) {
            if (!(isNotSwapHeadView && temPosition == 0)) { // 设置后不允许第一个参与交换
                // getAdapter().getCount() - 1 is the last adapter position, the one that is
                // blocked when isNotSwapFootView is set.
                if (!(isNotSwapFootView && temPosition == getAdapter().getCount() - 1)) { // 设置后不允许末尾参与交换
                    if (mDragListener != null) {
                        // The listener is told first, so the data is reordered before row
                        // visibility is updated.
                        mDragListener.onSwapItem(mDragPosition, temPosition);
                    }

                    // Child indices are adapter positions minus getFirstVisiblePosition().
                    // Example: dragging row 3 onto row 5 with first visible 2 reports (3, 5),
                    // hides child 3, shows child 1, then sets mDragPosition to 5.
                    mHidenView = getChildAt(temPosition - this.getFirstVisiblePosition());

                    if (mHidenView != null) {
                        LogUtils.d(TAG, temPosition - this.getFirstVisiblePosition() + "is invisible" +
                                "//" + "mDragPosition=" + mDragPosition
                                + "//" + "tempPosition=" + temPosition);

                        mHidenView.setVisibility(View.INVISIBLE);
                    }

                    mVisibleView = getChildAt(mDragPosition - this.getFirstVisiblePosition());

                    // If the old drag row has scrolled off screen, mVisibleView is null and
                    // mDragPosition stays unchanged.
                    if (mVisibleView != null) {
                        LogUtils.d(TAG, mDragPosition - this.getFirstVisiblePosition() + "is visible" +
                                "//" + "mDragPosition=" + mDragPosition
                                + "//" + "tempPosition=" + temPosition);
                        // 把视图变为可见状态
                        mVisibleView.setVisibility(View.VISIBLE);
                        // 记录新的拖拽位置
                        mDragPosition = temPosition;
                    }

                }
            }

        }
    }

    public void addonDragListenener(onDragListener dragListener) {
        mDragListener = dragListener;
    }


    public void setNotSwapHeadView(boolean isNotSwapHeadView) {
        this.isNotSwapHeadView = isNotSwapHeadView;
    }

    public void setNotSwapFootView(boolean isNotSwapFootView) {
        this.isNotSwapFootView = isNotSwapFootView;
    }

    public boolean isDragAndDrop() {
        return this.isDragAndDrop;
    }

    /**
     * Receives the dragged row's current position and the row it moved onto; mDragPosition then
     * follows toPosition.
     */
    public static interface onDragListener {
        /*
         * 交换item位置回调接口
         *
         * @param fromPosition 选中项位置
         * @param toPosition 被交换的位置
         */
        public void onSwapItem(int fromPosition, int toPosition);
    }


    //自动滚动任务
    public abstract class AutoScrollRunnable implements Runnable {
        /**
         * Latest finger coordinates, written by SetXY from the move handler and read by run().
         */
        protected int x;
        protected int y;

        /**
         * Pixels per step. run() sets distance to speed, -speed or 0 depending on which band the
         * finger is in.
         */
        protected int speed;
        protected int distance;

        public void setSpeed(int speed) {
            this.speed = speed;
        }


        public void SetXY(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

}
