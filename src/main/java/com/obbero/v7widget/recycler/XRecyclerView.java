/*
 * Wraps the app's adapter in a WrapAdapter that puts header views before the data and one footer
 * after it, shifting every data position by the header count. A downward drag while the list
 * cannot scroll up calls LoadingListener.onRefresh on release past 80 dp, and an idle scroll that
 * reaches the last position calls onLoadMore. The isRefreshing, isLoadingData and isNoMore flags
 * block repeat calls until the app reports back through refreshComplete, loadMoreComplete,
 * setNoMore or reset.
 */
package com.obbero.v7widget.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部、下拉刷新和上拉加载更多的RecyclerView。
 * 列表停在顶部时下拉超过一定距离后松手触发onRefresh, 滑到最后一项时触发onLoadMore。
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Header types run from 10002 upward, one per header index, and the footer uses 10001, so the
     * inner adapter's own view types must avoid these values.
     */
    private static final int TYPE_HEADER_BASE = 10002;
    private static final int TYPE_FOOTER = 10001;

    private final List<View> mHeaderViews = new ArrayList<View>();
    private View mFootView;
    private WrapAdapter mWrapAdapter;
    private AdapterDataObserver mDataObserver;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private boolean isRefreshing = false;
    /**
     * Last raw Y of the touch; -1 means none yet, so the next event sets it first.
     */
    private float mLastY = -1;
    /**
     * Downward drag in pixels gathered while the list is at its top, never below 0; cleared on
     * down and on release.
     */
    private float mPullDistance = 0;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default footer is a LoadingMoreFooter, whose state the load-more methods drive; it
        // starts hidden.
        mFootView = new LoadingMoreFooter(getContext());
        mFootView.setVisibility(GONE);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the footer; the state calls in this class act only when it is a LoadingMoreFooter.
     */
    public void addFootView(final View view) {
        mFootView = view;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Toggling adds or removes the footer row, so the item count changes by one and the
        // wrapper must be fully notified.
        boolean changed = loadingMoreEnabled != enabled;
        loadingMoreEnabled = enabled;
        if (changed && mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
        if (!enabled && mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    public void noMoreLoading() {
        setNoMore(true);
    }

    /**
     * Ending a refresh also clears no-more, so an older no-more state does not block loading more
     * into the new data.
     */
    public void refreshComplete() {
        isRefreshing = false;
        setNoMore(false);
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unhooks the observer from the previous inner adapter so its changes no longer reach the
        // new wrapper.
        if (mWrapAdapter != null && mDataObserver != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
            mDataObserver = null;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        mDataObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                mWrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner positions are shifted by the header count; with 2 headers a change at
                // inner position 0 is reported at position 2.
                mWrapAdapter.notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mWrapAdapter.notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mWrapAdapter.notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                mWrapAdapter.notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
            }
        };
        // The observer goes on the inner adapter; without it inner notify calls would never reach
        // the RecyclerView, which only watches the wrapper.
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layout;
            // Headers and the footer take every span so they fill a whole grid row; the lookup
            // reads mWrapAdapter on each call, so the adapter may be set before or after this.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapAdapter != null && (mWrapAdapter.isHeader(position) || mWrapAdapter.isFooter(position))
                            ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load more fires only when scrolling settles and nothing else is loading, refreshing or
        // finished.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || isNoMore || isRefreshing || mWrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItemPosition;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span; the largest is taken.
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = 0;
            for (int value : into) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }
        } else {
            return;
        }
        // Example: 20 rows with 8 on screen and last visible 19 fires, since 19 ≥ 19 and 20 > 8; a
        // list whose rows all fit on screen never does. Counts include headers and the footer.
        if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            // Set before the callback so further idle events are ignored until loadMoreComplete,
            // setNoMore or reset clears it.
            isLoadingData = true;
            if (mFootView instanceof LoadingMoreFooter) {
                ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_LOADING);
            }
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After a release, or on the first event seen, the move delta starts from this event and
        // is 0 instead of a jump from -1.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled) {
                    // Only downward drag at the top counts; moving up lowers the sum but never
                    // below 0.
                    mPullDistance = Math.max(0, mPullDistance + deltaY);
                }
                break;
            // Any other action, such as up or cancel, ends the gesture; the 80 dp threshold scales
            // with density, e.g. 160 px at density 2, so a 150 px pull does nothing and a 170 px
            // pull refreshes.
            default:
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled && !isRefreshing && mLoadingListener != null
                        && mPullDistance > 80 * getResources().getDisplayMetrics().density) {
                    isRefreshing = true;
                    mLoadingListener.onRefresh();
                }
                mPullDistance = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return !canScrollVertically(-1);
    }

    /**
     * 把头部、数据和底部包在一起的适配器
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        boolean isHeader(int position) {
            return position >= 0 && position < mHeaderViews.size();
        }

        boolean isFooter(int position) {
            // The footer row exists only while load more is enabled and is always the last
            // position.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
                return new SimpleViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE));
            } else if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer rows hold fixed views that need no binding; only data rows reach
            // the inner adapter, at their shifted position.
            if (isHeader(position) || isFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - mHeaderViews.size());
        }

        @Override
        public int getItemCount() {
            // Example: 2 headers, 5 items and load more on give 8 rows: 0-1 headers, 2-6 inner
            // items 0-4, 7 the footer.
            return mHeaderViews.size() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return TYPE_HEADER_BASE + position;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position) || isFooter(position)) {
                return -1;
            }
            return adapter.getItemId(position - mHeaderViews.size());
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}
