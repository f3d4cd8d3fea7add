/*
 * GridView that places each added header on a row of its own, ahead of the adapter's items. When
 * headers exist, setAdapter wraps the given adapter in HeaderAdapter, which reserves one full row
 * of cells per header. The first cell of each such row holds the header, stretched to the grid
 * width, and the rest are invisible placeholders. Later positions are shifted and forwarded to the
 * wrapped adapter, and its change notifications are relayed to the grid.
 */
package com.dalmelor.silknets.base.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以添加整行头部的GridView。每个头部占一整行, 列表项从头部之后开始
 */
public class HeaderGridView extends GridView {

    /**
     * Read by HeaderAdapter on every call, so the header count is live, but whether wrapping
     * happens is decided only in setAdapter.
     */
    private final List<View> mHeaderViews = new ArrayList<View>();

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加头部,须在setAdapter之前调用
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers the adapter is passed through unwrapped, so headers added afterwards are
        // never shown.
        super.setAdapter(mHeaderViews.isEmpty() ? adapter : new HeaderAdapter(adapter));
    }

    private int columns() {
        int columns = getNumColumns();
        // A count of 0 or less, such as the AUTO_FIT value, is treated as 1 so the division and
        // modulo below never divide by zero.
        return columns > 0 ? columns : 1;
    }

    /**
     * 让头部占满GridView的整个宽度
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The grid offers a cell only one column wide; measuring with the grid's inner width
            // lets the header span every column of its row.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        HeaderAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            // Relays changes from the wrapped adapter so the grid refreshes when the underlying
            // data changes.
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            // Example: 2 headers in 3 columns take 6 cells, positions 0 to 5.
            return mHeaderViews.size() * columns();
        }

        @Override
        public int getCount() {
            return headerCells() + mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            // Header cells have a null item and id -1; other positions are shifted back, so
            // position 7 with 6 header cells maps to item 1.
            return position < headerCells() ? null : mAdapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : mAdapter.getItemId(position - headerCells());
        }

        @Override
        public boolean isEnabled(int position) {
            // Header cells are disabled so they never take clicks or selection.
            return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Must be false because some positions, namely the header cells, are disabled.
            return false;
        }

        @Override
        public int getViewTypeCount() {
            // Adds two types after the wrapped adapter's own: one for header cells and one for
            // placeholders, so recycled views never mix with item views.
            return mAdapter.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCells()) {
                // Example: with 3 columns, position 3 is a header cell (3 % 3 == 0) and positions
                // 4 and 5 are placeholders.
                return position % columns() == 0 ? mAdapter.getViewTypeCount() : mAdapter.getViewTypeCount() + 1;
            }
            return mAdapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return mAdapter.getView(position - headerCells(), convertView, parent);
            }
            // Integer division picks the header row; position 4 in 3 columns belongs to header 1.
            View header = mHeaderViews.get(position / columns());
            if (position % columns() == 0) {
                FullWidthLayout container = new FullWidthLayout(getContext());
                // The header moves into a new container on each call, since a view can sit in only
                // one parent.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                container.addView(header);
                return container;
            }
            // The other cells of a header row are empty, as tall as the header.
            View placeholder = new View(getContext());
            // Takes the header's current height, which is 0 before the header has been laid out.
            placeholder.setMinimumHeight(header.getHeight());
            placeholder.setVisibility(INVISIBLE);
            return placeholder;
        }
    }
}
