/*
 * Vertical container that stacks a generated header of two labels above a view made by the
 * subclass, and hides the header with a negative top padding. Once the content is at its top and
 * the finger has moved down more than 10 px, touches are intercepted. Each later move lowers the
 * padding by half the pull distance and switches the label between the pull and release texts.
 * Releasing past the header height locks the refreshing state, keeps the header shown and calls
 * the listener; onRefreshComplete clears that state and hides the header again. Label texts live
 * in LoadingLayoutProxy.
 */
package com.dalmelor.silknets.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器: 上面是提示头部,下面是可刷新的View。
 * 可刷新View在顶部时向下拉超过头部高度后松开,触发OnRefreshListener, 刷新完调用onRefreshComplete
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The pull distance is divided by this, so the header moves half as far as the finger.
     */
    private static final float FRICTION = 2.0f;

    private final T mRefreshableView;
    private final TextView mHeaderLabel;
    private final TextView mLastUpdatedLabel;
    private final LoadingLayoutProxy mLoadingLayoutProxy = new LoadingLayoutProxy();
    /**
     * 60dp, for example 180 px at density 3; it is both the header height and the pull needed to
     * start a refresh.
     */
    private final int mHeaderHeight;
    private OnRefreshListener<T> mOnRefreshListener;
    private float mInitialY;
    private float mLastY;
    private boolean mIsBeingDragged;
    /**
     * While true, every touch is consumed here and none is intercepted, so the content cannot be
     * scrolled until onRefreshComplete.
     */
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(VERTICAL);
        header.setGravity(Gravity.CENTER);
        mHeaderLabel = new TextView(context);
        mHeaderLabel.setTextColor(Color.GRAY);
        mHeaderLabel.setText(mLoadingLayoutProxy.pullLabel);
        header.addView(mHeaderLabel);
        mLastUpdatedLabel = new TextView(context);
        mLastUpdatedLabel.setTextColor(Color.GRAY);
        mLastUpdatedLabel.setTextSize(11);
        mLastUpdatedLabel.setVisibility(GONE);
        header.addView(mLastUpdatedLabel);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        // Called from the superclass constructor, so field initialisers of the subclass have not
        // yet run when createRefreshableView executes.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A negative top padding equal to the header height pushes the header above the visible
        // area.
        setPadding(0, -mHeaderHeight, 0, 0);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 可刷新View是否已在最顶部
     */
    protected boolean isReadyForPull() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return mLoadingLayoutProxy;
    }

    /**
     * 只有一个下拉头部, 两个参数都返回它
     */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return mLoadingLayoutProxy;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeaderLabel.setText(mLoadingLayoutProxy.pullLabel);
        setHeaderScroll(0);
    }

    private void setHeaderScroll(int value) {
        // Negative values clamp to 0, so pushing up never hides the header further. Example: a
        // pull of 90 with a 180 px header sets the padding to -90, showing half of it.
        setPadding(0, -mHeaderHeight + Math.max(0, value), 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The 10 px threshold leaves small moves and all upward moves to the content; only
                // past it does this container take the gesture.
                if (isReadyForPull() && event.getY() - mInitialY > 10) {
                    mLastY = event.getY();
                    mIsBeingDragged = true;
                }
                break;
            default:
                // Up, cancel and any other action end the drag, so the next gesture starts
                // undecided.
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                // Returning false when the content is not at its top declines the gesture, so its
                // later moves are not delivered here.
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                mLastY = event.getY();
                // Example: a 400 px finger move gives a pull of 200, past a 180 px header, so the
                // release label is shown.
                int pulled = (int) ((mLastY - mInitialY) / FRICTION);
                setHeaderScroll(pulled);
                mHeaderLabel.setText(pulled >= mHeaderHeight ? mLoadingLayoutProxy.releaseLabel : mLoadingLayoutProxy.pullLabel);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                // Uses the same threshold as the label; a refresh starts only if the pull reached
                // the header height and a listener is set, otherwise the header slides back.
                if ((mLastY - mInitialY) / FRICTION >= mHeaderHeight && mOnRefreshListener != null) {
                    mRefreshing = true;
                    mHeaderLabel.setText(mLoadingLayoutProxy.refreshingLabel);
                    // Padding becomes 0, so exactly the header stays visible while refreshing.
                    setHeaderScroll(mHeaderHeight);
                    mOnRefreshListener.onRefresh(this);
                } else {
                    setHeaderScroll(0);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 头部的提示文字
     */
    private class LoadingLayoutProxy implements ILoadingLayout {
        CharSequence pullLabel = "下拉刷新";
        CharSequence refreshingLabel = "正在刷新...";
        CharSequence releaseLabel = "松开刷新";

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            mLastUpdatedLabel.setText(label);
            // A null label hides the line instead of showing empty text.
            mLastUpdatedLabel.setVisibility(label == null ? GONE : VISIBLE);
        }

        @Override
        public void setLoadingDrawable(Drawable drawable) {
            mHeaderLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        @Override
        public void setPullLabel(CharSequence label) {
            pullLabel = label;
            // While refreshing, the label shows the refreshing text, so a new pull label appears
            // only after the next reset.
            if (!mRefreshing) {
                mHeaderLabel.setText(label);
            }
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            // Only stored here; it is shown at the start of the next refresh.
            refreshingLabel = label;
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            releaseLabel = label;
        }

        @Override
        public void setTextTypeface(Typeface tf) {
            mHeaderLabel.setTypeface(tf);
            mLastUpdatedLabel.setTypeface(tf);
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }
}
