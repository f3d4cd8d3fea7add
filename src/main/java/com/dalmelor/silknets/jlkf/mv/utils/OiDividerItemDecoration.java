/*
 * Draws the same theme divider as the plain decoration, but skips the item at the adapter's last
 * position, both when drawing and when reserving space. The list therefore ends without a trailing
 * line. Orientation and the drawable are read once at construction, and a missing drawable leaves
 * every offset at zero.
 */
package com.dalmelor.silknets.jlkf.mv.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 更多列表分割线: the theme's list divider between items only, none after the last one.
 */
public class OiDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;

    public OiDividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // "Last" is judged by adapter position, not by child index, so a child is skipped only
            // when it is the final row of the data, not merely the last one on screen.
            if (isLast(parent, child)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Any orientation other than VERTICAL draws a strip to the right of the child.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                final int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                final int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each branch sets all four sides, so no earlier value survives in outRect.
        if (mDivider == null || isLast(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    private boolean isLast(RecyclerView parent, View child) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, nothing counts as last, so every item gets a divider.
        return adapter != null && parent.getChildAdapterPosition(child) == adapter.getItemCount() - 1;
    }
}
