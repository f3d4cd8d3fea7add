package com.dalmelor.silknets.jlkf.circle.widget;

import android.content.Context;

/**
 * Load-more footer of the travel page; it behaves like the lists' LoadingView.
 */
public class LoadingMoreView extends LoadingView {

    public LoadingMoreView(Context context) {
        super(context);
    }
}
