/*
 * Clears the side offsets of positions 0 and 1, and of the item whose position equals
 * getChildCount(), the number of child views currently attached, not the adapter's item count.
 * Which item loses its offsets therefore depends on how many views are laid out. With 6 children
 * attached, position 6 is cleared. Every call logs both numbers.
 */
package com.dalmelor.silknets.jlkf.mv.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obbero.tools.LogUtils;

/**
 * 前两项及位置等于子View数的项无左右间距，其余按奇偶交替左右间距
 */

public class VideoDecoration3 extends RecyclerView.ItemDecoration { private final int leftPx;
    private final int rightPx;

    public VideoDecoration3(int leftPx, int rightPx) {
        this.leftPx = leftPx;
        this.rightPx = rightPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Logs on every offset pass, which happens for each item on each layout.
        LogUtils.e("DECOR_TAG",parent.getChildCount()+":"+parent.getChildLayoutPosition(view));
        if (parent.getChildLayoutPosition(view) <= 1 || parent.getChildLayoutPosition(view) == parent.getChildCount())   {
            outRect.right = 0;
            outRect.left = 0;
        } else if ((parent.getChildLayoutPosition(view) & 1) == 0) {
            outRect.set(leftPx, 0, rightPx, 0);
        } else {
            outRect.set(rightPx, 0, leftPx, 0);
        }
    }
}
