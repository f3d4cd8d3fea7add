/*
 * Sets horizontal offsets for RecyclerView items. Positions 0 and 1 get none, and later items
 * alternate by even or odd position, with deff taken off the right side. Example with space 20,
 * space2 10, deff 4: position 2 gets left 10 and right 16, and position 3 gets left 20 and right
 * 6.
 */
package com.dalmelor.silknets.jlkf.mv.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *
 * 更多页面相关玩意
 */

public class MoreItemDecoration extends RecyclerView.ItemDecoration {

    private final int deff;
    private int space;
    private int space2;

    /**
     * 内部itemDecoration
     * @param space  正常左右间距
     * @param space2 修正
     * @param deff  修正值
     */
    public MoreItemDecoration(int space,int space2,int deff) {
            this.space =space;
        this.space2 = space2;
        this.deff = deff;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Only left and right are reset here; top and bottom keep the values outRect came in with.
        if(parent.getChildLayoutPosition(view)<=1){
            outRect.left = 0;
            outRect.right=0;
        }else{
            if(parent.getChildLayoutPosition(view)%2==0){
                outRect.set(space2,0,space-deff,0);
            }else{
                outRect.set(space,0,space2-deff,0);
            }
        }

    }
}
