/*
 * Mirrors the side offsets between even and odd positions, so neighbouring items sit with leftPx
 * and rightPx swapped. Example with leftPx 8 and rightPx 4: position 2 gets left 8 and right 4,
 * and position 3 gets left 4 and right 8.
 */
package com.dalmelor.silknets.jlkf.mv.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 前两项无左右间距，其余按奇偶交替左右间距
 */

public class VideoDecoration  extends RecyclerView.ItemDecoration {
    private final int leftPx;
    private final int rightPx;

    public VideoDecoration(int leftPx,int rightPx) {
            this.leftPx = leftPx;
            this.rightPx = rightPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildLayoutPosition(view)<=1){
                outRect.right = 0;
                outRect.left = 0;
        }else if( (parent.getChildLayoutPosition(view) &1 )==0 ){
            outRect.set(leftPx,0,rightPx,0);
        } else{
            outRect.set(rightPx,0,leftPx,0);
        }

    }
}
