/*
 * Draws the theme's list divider beneath each visible row of a RecyclerView, spanning the list's
 * width inside its padding. It reserves the divider's height below every row.
 */
package com.dalmelor.silknets.im.chatkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The system's list divider under each row of a vertical list.
 */
public class LCIMDividerItemDecoration extends RecyclerView.ItemDecoration {

  private final Drawable divider;

  public LCIMDividerItemDecoration(Context context) {
    // Reads android:listDivider from the context's theme; themes without one leave the divider
    // null.
    TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
    divider = a.getDrawable(0);
    a.recycle();
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // With no divider, nothing is drawn, and getItemOffsets also reserves nothing.
    if (divider == null) {
      return;
    }
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      // The divider starts below the child's bottom margin, so it sits in the gap that
      // getItemOffsets reserves.
      int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
      divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
      divider.draw(c);
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Reserving the intrinsic height keeps the divider from overlapping the next row.
    outRect.set(0, 0, 0, divider == null ? 0 : divider.getIntrinsicHeight());
  }
}
