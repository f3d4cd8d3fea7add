/*
 * Item decoration that reserves dividerHeight pixels after each item, below it in a vertical list
 * and to its right otherwise, and paints the drawable into that gap. getItemOffsets makes the room
 * and onDraw fills it, so both rely on the same orientation and thickness.
 */
package com.dalmelor.silknets.jlkf.home.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a linear list: the drawable, dividerHeight pixels thick, below (vertical) or right of
 * (horizontal) every item.
 */
public class JlLinearDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private int dividerHeight;
    private Drawable divider;

    public JlLinearDecoration(Context context, int orientation, int dividerHeight, int drawableId) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        // onDraw skips painting when this is null, though the gaps are still reserved.
        this.divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts past the child's bottom margin and spans the parent's width
                // inside its padding: a child bottom of 200, a margin of 8 and a height of 2 draw
                // it from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight);
            } else {
                // Horizontal case: the divider starts past the right margin and spans the parent's
                // height inside its padding.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
