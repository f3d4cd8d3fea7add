/*
 * RecyclerView item decoration for linear lists. getItemOffsets reserves mSpace pixels after each
 * item, below it in a vertical list or to its right in a horizontal one. onDraw paints mDivider
 * into that same gap. mShowLast decides whether the last adapter item gets the gap and the line.
 * The four constructors differ only in where the drawable and the space come from, and each one
 * fixes the orientation, space and divider for the decoration's lifetime.
 */
package com.dalmelor.silknets.personal.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分隔线：每一项后面留出 space 的间隔，有 drawable 时在间隔处画出它。
 * space 以 dp 为单位，为 0 时取 drawable 自身的高度（或宽度）。
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {

    /**
     * Reads the theme's listDivider drawable for the Context-only constructor.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;
    private int mSpace;
    /**
     * 最后一项后面是否也留出间隔
     */
    private boolean mShowLast = true;

    /**
     * 竖直列表，使用系统的分隔线
     */
    public LinearDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = LinearLayoutManager.VERTICAL;
        // If the theme has no divider, the space is 0, so no gap is reserved and onDraw returns at
        // once.
        mSpace = mDivider == null ? 0 : mDivider.getIntrinsicHeight();
    }

    /**
     * 只留出间隔，不画分隔线
     */
    public LinearDecoration(Context context, int orientation, int spaceDp) {
        mOrientation = orientation;
        // Example: 8dp at density 3.0 gives (int)(24 + 0.5) = 24 px.
        mSpace = dp2px(context, spaceDp);
    }

    public LinearDecoration(Context context, int orientation, int spaceDp, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mSpace = dp2px(context, spaceDp);
        // A 0dp space falls back to the drawable's own height in a vertical list, or its width in
        // a horizontal one.
        if (mSpace == 0 && mDivider != null) {
            mSpace = orientation == LinearLayoutManager.VERTICAL
                    ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        }
    }

    public LinearDecoration(Context context, int orientation, int spaceDp, int drawableId, boolean showLast) {
        this(context, orientation, spaceDp, drawableId);
        // Runs after the four-argument constructor, so it only changes whether the last item gets
        // a gap.
        mShowLast = showLast;
    }

    private static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 5dp at density
        // 1.5 gives 7.5 + 0.5, which casts to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private boolean isLast(View view, RecyclerView parent) {
        // Compares the view's adapter position with the last index of the adapter. With no adapter
        // it returns false.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter != null && position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With mShowLast off, the last item gets no offset, so no gap trails the list.
        if (!mShowLast && isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // In a vertical list the space is added only at the bottom, so the first item has no
            // gap above it.
            outRect.set(0, 0, 0, mSpace);
        } else {
            outRect.set(0, 0, mSpace, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing to paint without a drawable or with no reserved space.
        if (mDivider == null || mSpace == 0) {
            return;
        }
        int childCount = parent.getChildCount();
        // Only the children currently attached are visited, so lines are drawn just for the items
        // on screen.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!mShowLast && isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Starts below the child's bottom margin so the line fills exactly the mSpace gap
                // reserved by getItemOffsets.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the parent's width inside its left and right padding.
                mDivider.setBounds(left, top, right, top + mSpace);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight() + params.rightMargin;
                // In a horizontal list the line is a vertical strip mSpace wide, inside the
                // parent's top and bottom padding.
                mDivider.setBounds(left, top, left + mSpace, bottom);
            }
            mDivider.draw(c);
        }
    }
}
