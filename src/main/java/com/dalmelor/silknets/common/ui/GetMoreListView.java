/*
 * Turns scroll callbacks into load-more requests guarded by two flags. hasMore says whether more
 * pages exist, and isGettingMore blocks repeat requests while one is running. The footer text
 * mirrors hasMore.
 */
package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 滑到底部自动加载更多的ListView。
 * setHasMore后滑到最后一项回调onGetMore, 加载完调用getMoreComplete, 没有更多时调用setNoMore。
 */
public class GetMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnGetMoreListener onGetMoreListener;
    private TextView mFooter;
    private boolean hasMore = true;
    private boolean isGettingMore = false;

    public GetMoreListView(Context context) {
        this(context, null);
    }

    public GetMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, padding, 0, padding);
        mFooter.setTextColor(Color.GRAY);
        mFooter.setText("正在加载...");
        // Added as a non-selectable footer; it counts toward totalItemCount in onScroll.
        addFooterView(mFooter, null, false);
        // Registered through super, so the list listens to its own scrolling.
        super.setOnScrollListener(this);
    }

    public void setOnGetMoreListener(OnGetMoreListener listener) {
        this.onGetMoreListener = listener;
    }

    public void setHasMore() {
        hasMore = true;
        mFooter.setText("正在加载...");
    }

    public void setNoMore() {
        hasMore = false;
        // Clears the in-flight flag too, so getMoreComplete is not also needed when the last page
        // arrives.
        isGettingMore = false;
        mFooter.setText("没有更多了");
    }

    public void getMoreComplete() {
        isGettingMore = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last item, the footer, is visible and the content overflows the screen.
        // With 20 rows plus the footer, total is 21, so first 14 with 7 visible triggers. A list
        // of 5 rows that shows all 6 items does not. totalItemCount > 1 requires at least one row
        // besides the footer.
        if (onGetMoreListener != null && hasMore && !isGettingMore && totalItemCount > 1
                && firstVisibleItem + visibleItemCount >= totalItemCount && visibleItemCount < totalItemCount) {
            // Set before the callback, so later scroll events cannot request again until
            // getMoreComplete or setNoMore clears it.
            isGettingMore = true;
            onGetMoreListener.onGetMore();
        }
    }

    public interface OnGetMoreListener {
        void onGetMore();
    }
}
