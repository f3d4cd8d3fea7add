package com.dalmelor.silknets.newproject.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a horizontal card row: each card gets half the space on either side, and the
 * first and last cards the whole space at the outer edge.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int itemCount;

    public SpacesItemDecoration(int space, int itemCount) {
        this.space = space;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The live adapter's count wins; the constructor's itemCount is used only while no adapter
        // is set.
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : itemCount;
        // Two neighbours' halves make one full space: space 20 gives 20|10 10|10 10|20 for three
        // cards. An odd space loses a pixel inside, e.g. space 9 leaves 8 between cards.
        outRect.left = position == 0 ? space : space / 2;
        outRect.right = position == count - 1 ? space : space / 2;
    }
}
