/*
 * A RecyclerView that hides every adapter behind an inner wrapper adapter, which adds header views
 * before the real items and footer views after them. The view's header and footer methods only
 * forward to the wrapper. The wrapper keeps the views in lists and maps positions: headers first,
 * then the inner adapter's items shifted by the header count, then footers. setAdapter installs
 * the wrapper and also registers the RecyclerView's own data observer on the inner adapter.
 * setOnLoadListener adds a scroll listener that reports reaching the last position after a forward
 * scroll.
 */
package com.obbero.v7widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WRecyclerView extends RecyclerView {

    // 数据适配器
    private WrapRecyclerAdapter mAdapter;

    public WRecyclerView(Context context) {
        this(context, null);
    }

    public WRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // 初始化适配器
    private void init() {
        // Created in the constructor, so headers and footers can be added before setAdapter is
        // called.
        mAdapter = new WrapRecyclerAdapter();
    }

    /**
     * 添加头部
     *
     * @param view
     */
    public void addHeaderView(View view) {
        // Changes only the wrapper's list and sends no notification; call notifyDataSetChanged
        // afterwards to show the change.
        mAdapter.addHeader(view);
    }

    public void clearHeaderView() {
        mAdapter.clearHeader();

    }

    public void removeHeaderView(View view) {
        mAdapter.removeHeader(view);

    }

    /**
     * 添加尾部view
     *
     * @param view
     */
    public void addFooterView(View view) {
        mAdapter.addFooter(view);
    }

    public void clearFooterView() {
        mAdapter.clearFooter();

    }

    public void removeFooterView(View view) {
        mAdapter.removeFooter(view);
    }


    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter.setAdapter(adapter);
        super.setAdapter(mAdapter);
        try {
            // Reads RecyclerView's private mObserver field through reflection and registers it on
            // the inner adapter, so that adapter's own notify calls also reach the RecyclerView;
            // if the field can't be read, the exception is printed and ignored.
            Class<?> clazz = getClass().getSuperclass();
            Field field = clazz.getDeclaredField("mObserver");
            field.setAccessible(true);
            AdapterDataObserver observer = (AdapterDataObserver) field.get(this);
            adapter.registerAdapterDataObserver(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the whole wrapper, so it covers header, footer and item changes alike.
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }


    public interface OnLoadListener {
        void onLoadMore();
    }

    /**
     * Each call adds one more scroll listener, and earlier ones stay registered. The layout
     * manager must be a LinearLayoutManager or a subclass of it, since it is cast when scrolling
     * stops.
     */
    public void setOnLoadListener(final OnLoadListener listener) {

        this.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Records whether the latest scroll step moved right or down.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LayoutManager manager = recyclerView.getLayoutManager();
                    // 判断是否滚动到底部
                    int lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // The counts include headers and footers: with 2 headers, 10 items and 1
                    // footer, the listener fires when position 12 is the last visible one after a
                    // forward scroll.
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        // 加载更多功能的代码
                        listener.onLoadMore();
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A step where neither dx nor dy is positive clears the flag, so a final upward or
                // leftward nudge prevents loading.
                if (dx > 0 || dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });


    }

    /**
     * Holds a header or footer view as it is; the wrapper never binds anything to it.
     */
    private class CHolder extends ViewHolder {

        public CHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * The inner adapter may be null, in which case only headers and footers are counted and shown.
     */
    public class WrapRecyclerAdapter extends RecyclerView.Adapter {

        private List<View> headerViews = new ArrayList<View>();

        private List<View> footerViews = new ArrayList<View>();

        /**
         * Cached list sizes; every header or footer mutation calls the matching recount method to
         * keep them in step.
         */
        private int countHeader = 0;

        private int countFooter = 0;

        private Adapter adapter;

        public WrapRecyclerAdapter() {
        }

        public void setAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        public WrapRecyclerAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        public Adapter getAdapter() {
            return adapter;
        }

        /**
         * 添加头部
         *
         * @param view
         */
        public void addHeader(View view) {
            // Duplicates are not checked, so a view added twice takes two positions.
            headerViews.add(view);
            recountHeader();
        }

        public void clearHeader() {
            headerViews.clear();
            recountHeader();

        }

        public void removeHeader(View view) {
            // Removes the first equal view; a view that is absent leaves the list unchanged.
            if (headerViews.contains(view)) {
                headerViews.remove(view);
            }
            recountHeader();
        }

        /**
         * 添加尾部view
         *
         * @param view
         */
        public void addFooter(View view) {
            footerViews.add(view);
            recountFooter();
        }

        public void clearFooter() {
            footerViews.clear();
            recountFooter();

        }

        public void removeFooter(View view) {
            if (footerViews.contains(view)) {
                footerViews.remove(view);
            }
            recountFooter();
        }

        private void recountHeader() {
            countHeader = headerViews.size();
        }

        private void recountFooter() {
            countFooter = footerViews.size();
        }

        @SuppressWarnings({"unchecked"})
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Header types run from 0x12410000 up to just below 0x12420000, and footer types from
            // 0x12420000 upward. The low 16 bits give the index into the matching list. The inner
            // adapter's own view types must stay below 0x12410000 to reach it here.
            if (viewType >= 0x12410000 && viewType < 0x12420000) {
                return new CHolder(headerViews.get(viewType & 0x0000ffff));
            } else if (viewType >= 0x12420000) {
                return new CHolder(footerViews.get(viewType & 0x0000ffff));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            int start = 0, count = 0;
            if (adapter != null) {
                count = adapter.getItemCount();
            }
            // Header and footer holders already show their views, so nothing is bound for them;
            // inner positions are shifted down by the header count.
            if (position < countHeader + start) return;
            if (position >= countHeader + count + start) return;

            if (adapter != null) {
                adapter.onBindViewHolder(holder, position - countHeader);
            }
        }


        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            // Takes effect only if a GridLayoutManager is already set when the adapter attaches;
            // headers and footers then fill a whole row, while inner items take one span.
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return (getItemViewType(position) >= 0x12410000) ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            int start = 0,//起点位置
                    count = 0;//数据
            if (adapter != null) {
                count = adapter.getItemCount();
            }
            // With 2 headers, 5 items and 1 footer: position 1 gives 0x12410001; position 7 gives
            // 0x12420000 | (7 - 5 - 2), which is footer 0; position 4 asks the inner adapter for
            // position 2.
            if (position < countHeader + start) {
                return 0x12410000 | position;
            }
            if (position >= countHeader + count + start) {
                return 0x12420000 | (position - count - countHeader);
            }
            return adapter != null ? adapter.getItemViewType(position - countHeader) : super.getItemViewType(position);
        }

        public int getHeaderCount() {
            return countHeader;
        }

        public int getFooterCount() {
            return countFooter;
        }

        @Override
        public int getItemCount() {
            // With no inner adapter, only headers and footers are counted.
            if (adapter == null) return (countHeader + countFooter);
            return countHeader + adapter.getItemCount() + countFooter;
        }

    }

}
