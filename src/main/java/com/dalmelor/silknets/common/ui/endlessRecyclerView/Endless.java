package com.dalmelor.silknets.common.ui.endlessRecyclerView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 给RecyclerView加上滑到底部加载下一页: applyTo后, 滑到最后一项时回调onLoadMore(下一页页码),
 * 同时显示loadingView; 加载完调用loadMoreComplete, 没有更多时调用loadComplete
 */
public class Endless {

    private final RecyclerView mRecyclerView;
    private final View mLoadingView;
    private LoadMoreListener mLoadMoreListener;
    private int mCurrentPage = 1;
    private boolean isLoading = false;
    private boolean isComplete = false;

    private Endless(RecyclerView recyclerView, View loadingView) {
        mRecyclerView = recyclerView;
        mLoadingView = loadingView;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public static Endless applyTo(RecyclerView recyclerView, View loadingView) {
        return new Endless(recyclerView, loadingView);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * 设置当前已加载到的页码,重新开始时设为1
     */
    public void setCurrentPage(int page) {
        mCurrentPage = page;
        isComplete = false;
    }

    /**
     * 这一页加载完成
     */
    public void loadMoreComplete() {
        isLoading = false;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 全部加载完成,不再加载更多
     */
    public void loadComplete() {
        isComplete = true;
        loadMoreComplete();
    }

    private void checkLoadMore() {
        if (isLoading || isComplete || mLoadMoreListener == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int count = layoutManager.getItemCount();
        if (count > 0 && last >= count - 1 && mRecyclerView.canScrollVertically(-1)) {
            isLoading = true;
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.VISIBLE);
            }
            mCurrentPage++;
            mLoadMoreListener.onLoadMore(mCurrentPage);
        }
    }

    public interface LoadMoreListener {
        void onLoadMore(int page);
    }
}
