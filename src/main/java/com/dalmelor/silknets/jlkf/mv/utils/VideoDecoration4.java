/*
 * Clears the side offsets of positions 0 and 1 and of the adapter's last item; others alternate by
 * parity. Example with 10 items, leftPx 8 and rightPx 4: positions 0, 1 and 9 get nothing,
 * position 2 gets 8 and 4, and position 3 gets 4 and 8. An adapter must be attached, since
 * getAdapter() is read on every call.
 */
package com.dalmelor.silknets.jlkf.mv.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obbero.tools.LogUtils;

/**
 * 前两项及最后一项无左右间距，其余按奇偶交替左右间距
 */

public class VideoDecoration4 extends RecyclerView.ItemDecoration {
    private final int leftPx;
    private final int rightPx;

    public VideoDecoration4(int leftPx, int rightPx) {
        this.leftPx = leftPx;
        this.rightPx = rightPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LogUtils.e("DECOR_TAG",parent.getAdapter().getItemCount()-1+":"+parent.getChildLayoutPosition(view));
        // The count is read on each pass, so after items are added the previous last item starts
        // getting offsets again.
        if (parent.getChildLayoutPosition(view) <= 1 || parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount()-1)   {
            outRect.right = 0;
            outRect.left = 0;
        } else if ((parent.getChildLayoutPosition(view) & 1) == 0) {
            outRect.set(leftPx, 0, rightPx, 0);
        } else {
            outRect.set(rightPx, 0, leftPx, 0);
        }
    }
}
