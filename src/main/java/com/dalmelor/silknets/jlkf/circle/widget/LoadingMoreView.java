package com.dalmelor.silknets.jlkf.circle.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Load-more footer of the travel page; it behaves like the lists' LoadingView.
 */
public class LoadingMoreView extends LoadingView {

    public LoadingMoreView(Context context) {
        super(context);
    }

    public LoadingMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
