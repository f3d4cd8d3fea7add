/*
 * Stand-in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (TwinklingRefreshLayout 1.0.x
 * by lcodecore), which no registry here serves. Like the library it wraps its content view (the
 * first child from the layout): pulling the content down past the header height starts a refresh
 * (onRefresh), pulling it up at its end starts a load (onLoadMore), and the header and footer
 * views are told each step; finishRefreshing/finishLoadmore close them again. Only the members
 * the app calls.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {
    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;
    private final float mHeadHeight;
    private final float mMaxHeadHeight;
    private final float mBottomHeight;
    private final float mMaxBottomHeight;
    private final int mTouchSlop;

    private View mChildView;
    private IHeaderView mHeadView;
    private IBottomView mBottomView;
    private RefreshListenerAdapter mRefreshListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private float mTouchY;
    private int mDragging; // 1 pulling down, -1 pulling up, 0 none

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs is passed on but never read, so the header height (80dp), footer height (60dp) and
     * their 120dp caps are fixed in this stub, while the library lets callers set them.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeadHeight = 80 * density;
        mMaxHeadHeight = 120 * density;
        mBottomHeight = 60 * density;
        mMaxBottomHeight = 120 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeadLayout = new FrameLayout(context);
        LayoutParams headParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        headParams.addRule(ALIGN_PARENT_TOP);
        addView(mHeadLayout, headParams);

        mBottomLayout = new FrameLayout(context);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomLayout, bottomParams);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildView();
    }

    private View findChildView() {
        if (mChildView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeadLayout && child != mBottomLayout) {
                    mChildView = child;
                    break;
                }
            }
        }
        return mChildView;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(headerView.getView(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mHeadView = headerView;
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottomView == null) {
            return;
        }
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(bottomView.getView(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mBottomView = bottomView;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    /** Opens the header and starts a refresh, as a pull would. */
    public void startRefresh() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                beginRefresh();
            }
        });
    }

    public void finishRefreshing() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        if (mHeadView != null) {
            mHeadView.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    closeHead();
                    if (mRefreshListener != null) {
                        mRefreshListener.onFinishRefresh();
                    }
                }
            });
        } else {
            closeHead();
            if (mRefreshListener != null) {
                mRefreshListener.onFinishRefresh();
            }
        }
    }

    public void finishLoadmore() {
        if (!mLoadingMore) {
            return;
        }
        mLoadingMore = false;
        if (mBottomView != null) {
            mBottomView.onFinish();
        }
        closeBottom();
        if (mRefreshListener != null) {
            mRefreshListener.onFinishLoadMore();
        }
    }

    // ---- pulling ------------------------------------------------------------------------------

    private void beginRefresh() {
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        setHeadOffset(mHeadHeight);
        if (mHeadView != null) {
            mHeadView.startAnim(mMaxHeadHeight, mHeadHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void beginLoadMore() {
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        setBottomOffset(mBottomHeight);
        if (mBottomView != null) {
            mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onLoadMore(this);
        }
    }

    private void closeHead() {
        setHeadOffset(0);
        if (mHeadView != null) {
            mHeadView.reset();
        }
    }

    private void closeBottom() {
        setBottomOffset(0);
        if (mBottomView != null) {
            mBottomView.reset();
        }
    }

    /**
     * The header height and the content shift jump straight to the new offset in this stub, and
     * closeHead and closeBottom take this path too, so nothing opens or closes smoothly; the
     * library animates these moves.
     */
    private void setHeadOffset(float offset) {
        mHeadLayout.getLayoutParams().height = (int) offset;
        mHeadLayout.requestLayout();
        View child = findChildView();
        if (child != null) {
            child.setTranslationY(offset);
        }
    }

    private void setBottomOffset(float offset) {
        mBottomLayout.getLayoutParams().height = (int) offset;
        mBottomLayout.requestLayout();
        View child = findChildView();
        if (child != null) {
            child.setTranslationY(-offset);
        }
    }

    private boolean canChildScrollUp() {
        View child = findChildView();
        return child != null && child.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View child = findChildView();
        return child != null && child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (dy > mTouchSlop && mEnableRefresh && !canChildScrollUp()) {
                    mDragging = 1;
                    mTouchY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && mEnableLoadmore && !canChildScrollDown()) {
                    mDragging = -1;
                    mTouchY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragging == 0) {
            return super.onTouchEvent(event);
        }
        float dy = event.getY() - mTouchY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging > 0) {
                    float offset = Math.max(0, Math.min(dy / 2, mMaxHeadHeight));
                    setHeadOffset(offset);
                    if (mHeadView != null) {
                        mHeadView.onPullingDown(offset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                    }
                } else {
                    float offset = Math.max(0, Math.min(-dy / 2, mMaxBottomHeight));
                    setBottomOffset(offset);
                    if (mBottomView != null) {
                        mBottomView.onPullingUp(offset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (mDragging > 0) {
                    float offset = Math.max(0, Math.min(dy / 2, mMaxHeadHeight));
                    if (up && offset >= mHeadHeight) {
                        beginRefresh();
                    } else {
                        if (mHeadView != null) {
                            mHeadView.onPullReleasing(offset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                        }
                        closeHead();
                    }
                } else {
                    float offset = Math.max(0, Math.min(-dy / 2, mMaxBottomHeight));
                    if (up && offset >= mBottomHeight) {
                        beginLoadMore();
                    } else {
                        if (mBottomView != null) {
                            mBottomView.onPullReleasing(offset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
                        }
                        closeBottom();
                    }
                }
                mDragging = 0;
                return true;
            default:
                return true;
        }
    }
}
