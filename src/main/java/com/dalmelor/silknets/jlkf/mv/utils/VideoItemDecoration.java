/*
 * Adds a left offset of space to selected items and otherwise leaves outRect as it came in; only
 * position 0 has its sides explicitly cleared. In positions 1 through 5, even ones get the offset.
 * After position 5 the parity flips, so odd ones do. Example: positions 2 and 4 get space,
 * positions 3 and 5 do not, then 7 gets it and 6 and 8 do not.
 */
package com.dalmelor.silknets.jlkf.mv.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VideoItemDecoration extends RecyclerView.ItemDecoration {

    private final int deff;
    private int space;
    private int space2;

    public VideoItemDecoration(int space, int space2, int deff) {
        this.space =space;
        this.space2 = space2;
        this.deff = deff;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if(parent.getChildLayoutPosition(view)==0){
            outRect.left = 0;
            outRect.right=0;
        }else if(parent.getChildLayoutPosition(view)<=5){
            if(parent.getChildLayoutPosition(view)%2==0){
                outRect.set(space,0,0,0);
            }
        } else{
            if(parent.getChildLayoutPosition(view)%2!=0){
                outRect.set(space,0,0,0);
            }
        }


    }
}
