/*
 * Horizontally scrolling strip that shows every adapter item at once inside a single horizontal
 * LinearLayout. Setting an adapter, or any data change it reports, clears the container and asks
 * the adapter for a new view at each position, with no recycling.
 */
package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向排列的列表: 适配器的每一项横向排开,可左右滚动
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout mContainer;
    private ListAdapter mAdapter;

    /**
     * Both a change and an invalidation trigger a full rebuild.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The container wraps its width, so it can grow past the screen and scroll.
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaches from the previous adapter so its later changes no longer rebuild this strip.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillViews();
    }

    private void fillViews() {
        mContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is always null, so the adapter builds a new view for every item on every
            // rebuild.
            mContainer.addView(mAdapter.getView(i, null, mContainer));
        }
    }
}
