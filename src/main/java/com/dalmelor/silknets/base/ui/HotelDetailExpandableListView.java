/*
 * ExpandableListView that measures to the full height of its content, for use inside a scrolling
 * layout.
 */
package com.dalmelor.silknets.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 酒店详情里嵌在滚动布局中的ExpandableListView: 高度为全部内容的高度
 */
public class HotelDetailExpandableListView extends ExpandableListView {

    public HotelDetailExpandableListView(Context context) {
        super(context);
    }

    public HotelDetailExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A very large AT_MOST size lets every row count toward the height; the shift keeps the
        // size clear of the two top bits that hold the spec's mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
