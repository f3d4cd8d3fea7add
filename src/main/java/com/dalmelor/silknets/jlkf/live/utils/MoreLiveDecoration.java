/*
 * Sets horizontal offsets for items from position 2 on, in repeating groups of three, with deff
 * subtracted from every right offset. Positions 0 and 1 get no side offsets.
 */
package com.dalmelor.silknets.jlkf.live.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MoreLiveDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int space2;
    private final  int deff;
    public MoreLiveDecoration(int l, int r,int d) {
        space=l;
        space2=r;
        deff=d;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) <= 1) {
            outRect.left = 0;
            outRect.right = 0;
        } else{

            outRect.set(0,0,-deff,0);

            // For example, with space 10, space2 5 and deff 2: position 2 gets left 10, right -2;
            // position 3 gets left 5, right 3; position 4 gets left 0, right 8.
            if( (parent.getChildLayoutPosition(view) -2)  % 3  == 0){
                outRect.set(space,0,-deff,0);

            }else if((parent.getChildLayoutPosition(view) -2)  % 3  == 1){
                outRect.set(space2,0,space2-deff,0);

            }else {
                outRect.set(0,0,space-deff,0);

            }
        }

    }

}
