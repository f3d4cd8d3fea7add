/*
 * Sets RecyclerView item offsets by layout position. Position 0 gets no side offsets and position
 * 1 only a bottom offset of leftPx. From position 2 on, even positions get leftPx left and rightPx
 * right, and odd positions get them swapped.
 */
package com.dalmelor.silknets.jlkf.live.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LiveTypeItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftPx;
    private final int rightPx;

    public LiveTypeItemDecoration(int leftoffsetPx, int rightoffsetPx) {
        leftPx = leftoffsetPx;
        rightPx = rightoffsetPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only left and right are written in this branch, so top and bottom stay as they were
        // received.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.right = 0;
            outRect.left = 0;
        } else if (parent.getChildLayoutPosition(view) == 1) {
            outRect.set(0, 0, 0, leftPx);
        } else if ((parent.getChildLayoutPosition(view) & 1) == 0) {
            outRect.set(leftPx, 0, rightPx, 0);
        } else {
            outRect.set(rightPx, 0, leftPx, 0);
        }

    }

}
