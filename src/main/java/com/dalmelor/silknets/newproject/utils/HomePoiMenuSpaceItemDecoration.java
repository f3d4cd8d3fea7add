/*
 * Gives every RecyclerView item half the configured gap on its left and right, so neighbours sit
 * one full gap apart.
 */
package com.dalmelor.silknets.newproject.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomePoiMenuSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpaceWidth;

    public HomePoiMenuSpaceItemDecoration(int horizontalSpaceWidth) {
        this.horizontalSpaceWidth = horizontalSpaceWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: a gap of 15 yields 7 per side, so items end up 14 apart.
        outRect.left = horizontalSpaceWidth / 2;
        outRect.right = horizontalSpaceWidth / 2;
    }
}
