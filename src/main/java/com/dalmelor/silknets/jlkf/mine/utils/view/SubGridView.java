/*
 * A GridView measured with an almost unbounded height, so it lays out every row at full size
 * instead of scrolling inside its parent.
 */
package com.dalmelor.silknets.jlkf.mine.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that shows all its rows at full height, for use inside a scrolling page.
 */
public class SubGridView extends GridView {

    public SubGridView(Context context) {
        super(context);
    }

    public SubGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 lets the grid grow to the height of all its rows.
        // The shift keeps the size out of the two high bits, where MeasureSpec stores the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
