package com.dalmelor.silknets.newproject.poi.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts half of the given horizontal spacing on the left and half on the right of every item.
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpaceWidth;

    public HorizontalSpaceItemDecoration(int horizontalSpaceWidth) {
        this.horizontalSpaceWidth = horizontalSpaceWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division drops the remainder, so an odd width loses one pixel per item, e.g. 9
        // gives 4 left and 4 right; two neighbouring items end up 8 apart.
        outRect.left = horizontalSpaceWidth / 2;
        outRect.right = horizontalSpaceWidth / 2;

    }
}
