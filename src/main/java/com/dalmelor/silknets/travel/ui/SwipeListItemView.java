/*
 * Swipeable list row with two children: a back panel placed just right of the front view.
 * ViewDragHelper drags either child sideways within clamped ranges, and each move shifts the other
 * child by the same amount so the two travel together. On release the row settles open, with the
 * back panel fully shown, or closed, and computeScroll drives that animation. Status is recomputed
 * from the front's left edge on every move and reported to a listener when it changes. Taps and
 * long presses seen by a GestureDetector are passed on as clicks to an enclosing AdapterView or
 * another parent.
 */
package com.dalmelor.silknets.travel.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

public class SwipeListItemView extends FrameLayout {

    private static final String TAG = "SwipeListItemView";

    /**
     * Set in onFinishInflate, where child 0 is the back panel and child 1 the front, so the XML
     * must declare them in that order.
     */
    private View mBackView;
    private View mFrontView;
    /**
     * Measured sizes are cached in onSizeChanged, and clamping, release and layout all rely on
     * them. mBackViewWidth is the full distance the row opens.
     */
    private int mFrontViewHeight;
    private int mFrontViewWidth;
    private int mBackViewWidth;

    private ViewDragHelper mDragHelper;

    /**
     * Last known state. dispatchSwipeEvent compares it with the state derived from the front's
     * position to choose which callback fires.
     */
    private Status mStatus = Status.Normal;
    private SwipeListIteListener mSwipeListener;

    private ViewDragHelper.Callback mDragHelperCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child may be captured, so the back panel can be dragged as well as the front.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the front between fully open and closed, and the back at the matching
            // positions. For example, a front width of 1080 and a back width of 200 give a front
            // left in [-200, 0] and a back left in [880, 1080].
            if (child == mFrontView) {
                if (left > 0) {
                    left = 0;
                } else if (left < -mBackViewWidth) {
                    left = -mBackViewWidth;
                }
            } else if (child == mBackView) {
                if (left > mFrontViewWidth) {
                    left = mFrontViewWidth;
                } else if (left < mFrontViewWidth - mBackViewWidth) {
                    left = mFrontViewWidth - mBackViewWidth;
                }
            }
            return left;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            if (mFrontView == changedView) {
                // Moves the other child by the same dx so the back panel stays attached to the
                // front's right edge.
                mBackView.offsetLeftAndRight(dx);
            } else if (mBackView == changedView) {
                mFrontView.offsetLeftAndRight(dx);
            }
            invalidate();
            dispatchSwipeEvent();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            Log.d(TAG, "xvel: " + xvel + ", releasedChild.getLeft(): " + releasedChild.getLeft());
            // Velocity is truncated to int, so speeds between -1 and 1 count as zero. A zero-speed
            // release opens the row only past half the back width: with width 200, left -101 opens
            // and -100 closes. Any leftward fling opens the row, and a rightward fling closes it
            // whatever the position.
            if ((int) xvel == 0 && releasedChild.getLeft() < -mBackViewWidth / 2) {
                setDeletedStatus();
            } else if ((int) xvel < 0) {
                setDeletedStatus();
            } else {
                setNormalStatus();
            }
        }
    };
    /**
     * Created in a field initializer, which runs after the superclass constructor, so getContext()
     * is already available.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new SwipeDetector());

    public SwipeListItemView(Context context) {
        super(context);
        initComp();
    }

    public SwipeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComp();
    }



    public SwipeListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComp();
    }

    /**
     * Starts settling the front back to left 0, and computeScroll continues the animation. The
     * status is set to the target before the slide finishes.
     */
    public void setNormalStatus() {
        Log.i(TAG, "setNormalStatus");
        if (mDragHelper.smoothSlideViewTo(mFrontView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        setStatus(Status.Normal);
    }

    public void setDeletedStatus() {
        Log.i(TAG, "setDeletedStatus");
        // Opens the row by sliding the front left by the full back width, which exposes the back
        // panel.
        if (mDragHelper.smoothSlideViewTo(mFrontView, -mBackViewWidth, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        setStatus(Status.Deleted);
    }

    /**
     * onDraging fires on every position change, while the other callbacks fire only when the
     * derived status differs from the stored one. Leaving Normal reports onStartToDelete and
     * leaving Deleted reports onStartToNormal. Reaching either end reports onNormal or onDeleted.
     */
    private void dispatchSwipeEvent() {
        if (mSwipeListener != null) {
            mSwipeListener.onDraging(this);
        }

        Status preStatus = mStatus;
        mStatus = updateStatus();
        if (preStatus != mStatus && mSwipeListener != null) {
            if (mStatus == Status.Deleted) {
                mSwipeListener.onDeleted(this);
            } else if (mStatus == Status.Normal) {
                mSwipeListener.onNormal(this);
            } else if (mStatus == Status.Draging) {
                if (preStatus == Status.Deleted) {
                    mSwipeListener.onStartToNormal(this);
                } else if (preStatus == Status.Normal) {
                    mSwipeListener.onStartToDelete(this);
                }
            }
        }
    }

    /**
     * Only the exact end positions count as settled. Any left strictly between 0 and
     * -mBackViewWidth is Draging.
     */
    private Status updateStatus() {
        int left = mFrontView.getLeft();
        if (left == 0) {
            return Status.Normal;
        } else if (left == -mBackViewWidth) {
            return Status.Deleted;
        }
        return Status.Draging;
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances the settle started by smoothSlideViewTo by one frame and requests another frame
        // until the settle stops.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the drag helper take the gesture away from the children once it becomes a
        // horizontal drag.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击与长按由手势检测处理，拖动由ViewDragHelper处理
        gestureDetector.onTouchEvent(event);
        mDragHelper.processTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }


    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Acts on the first tap-up without waiting for double-tap confirmation, so the item
            // click happens at once.
            performAdapterViewItemClick(e);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press goes to this row's own long-click handling.
            performLongClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After FrameLayout's own placement, layoutView places both children again with the front
        // at left 0 on every layout pass.
        layoutView(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBackView = getChildAt(0);
        mFrontView = getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Measured sizes are read because the children are measured but not yet laid out at this
        // point.
        mFrontViewWidth = mFrontView.getMeasuredWidth();
        mFrontViewHeight = mFrontView.getMeasuredHeight();
        mBackViewWidth = mBackView.getMeasuredWidth();
    }

    private void initComp() {

        // A sensitivity of 1.0 leaves ViewDragHelper's touch slop unscaled.
        mDragHelper = ViewDragHelper.create(this, 1.0f, mDragHelperCallback);
    }

    private void layoutView(boolean isDeleted) {
        // The back panel's rectangle comes from the front's, so it starts at the front's right
        // edge. The front is then raised to the top of the drawing order.
        Rect frontRect = computeFrontViewRect(isDeleted);
        mFrontView.layout(frontRect.left, frontRect.top, frontRect.right, frontRect.bottom);
        Rect backRect = computeBackViewViaFront(frontRect);
        mBackView.layout(backRect.left, backRect.top, backRect.right, frontRect.bottom);
        bringChildToFront(mFrontView);

    }

    private Rect computeBackViewViaFront(Rect frontRect) {
        // For example, a front width of 1080, a back width of 200 and the front at left 0 give a
        // back rectangle of (1080, 0, 1280, height).
        return new Rect(frontRect.right, 0, frontRect.right + mBackViewWidth, mFrontViewHeight);
    }

    private Rect computeFrontViewRect(boolean isDeleted) {
        int left = 0;
        if (isDeleted) {
            // An open row places the front a full back width to the left, for example left -200
            // for a back width of 200.
            left = -mBackViewWidth;
        }

        return new Rect(left, 0, left + mFrontViewWidth, mFrontViewHeight);
    }

    /**
     * Callbacks issued by dispatchSwipeEvent, which decides when each one fires.
     */
    public interface SwipeListIteListener {
        void onDraging(SwipeListItemView swipeListItemView);

        void onStartToDelete(SwipeListItemView swipeListItemView);

        void onStartToNormal(SwipeListItemView swipeListItemView);

        void onDeleted(SwipeListItemView swipeListItemView);

        void onNormal(SwipeListItemView swipeListItemView);
    }

    public enum Status {
        Deleted, Normal, Draging;
    }

    public void setSwipeListener(SwipeListIteListener mListener) {
        this.mSwipeListener = mListener;
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * Only stores the value; it neither moves the views nor notifies the listener.
     */
    public void setStatus(Status mStatus) {
        this.mStatus = mStatus;
    }

    public void setFrontViewClickListener(OnClickListener listener) {
        // Requires onFinishInflate to have assigned the children.
        mFrontView.setOnClickListener(listener);
    }

    public View getFrontView() {
        return mFrontView;
    }


    /**
     * Walks up the parent chain until a click is handled. An AdapterView gets an item click for
     * this row, with the child index taken relative to the first visible position (position 12
     * with first visible 10 gives child 2). Any other parent View gets performClick. The
     * AdapterView check comes first, so an AdapterView is never sent performClick.
     */
    private void performAdapterViewItemClick(MotionEvent e) {
        ViewParent t = getParent();
        Log.d(TAG, "performAdapterViewItemClick()");
        while (t != null) {
            if (t instanceof AdapterView) {
                AdapterView view = (AdapterView) t;
                int p = view.getPositionForView(this);
                if (p != AdapterView.INVALID_POSITION) {
                    boolean handled = view.performItemClick(view.getChildAt(p - view.getFirstVisiblePosition()), p, view.getAdapter().getItemId(p));
                    if (handled) {
                        break;
                    }
                }
            } else if (t instanceof View) {
                boolean handled = ((View) t).performClick();
                if (handled) {
                    break;
                }
            }

            t = t.getParent();
        }

    }


}
