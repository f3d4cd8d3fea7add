/*
 * Gives each item from position 2 onward an equal left and right offset of space, with zero top
 * and bottom. Positions 0 and 1 get no horizontal offset. With space 12, position 5 gets 12 on
 * each side.
 */
package com.dalmelor.silknets.jlkf.mv.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * mv页面RecyclerView中相关itemDecoration
 */

public class RecommendItemDecoration extends RecyclerView.ItemDecoration {

    private final int deff;
    private int space;
    private int space2;

    /**
     *
     * @param space  正常间距
     * @param space2  修正值
     * @param deff  修正deff
     */
    public RecommendItemDecoration(int space,int space2,int deff) {
        this.space =space;
        this.space2 = space2;
        this.deff = deff;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
           // For the first two positions only left and right are cleared; top and bottom are left
           // as passed in.
           if(parent.getChildLayoutPosition(view)<=1){
               outRect.left = 0;
               outRect.right  = 0;
           }  else{
               outRect.set(space,0,space,0);
           }
    }
}
