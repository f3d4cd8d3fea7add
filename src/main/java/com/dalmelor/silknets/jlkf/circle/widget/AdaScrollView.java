/*
 * Forwards every scroll change to one optional listener, after ScrollView has handled it, passing
 * the new and old x and y offsets.
 */
package com.dalmelor.silknets.jlkf.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling to an OnScrollChanged listener.
 */
public class AdaScrollView extends ScrollView {
    private OnScrollChanged onScrollChanged;

    public AdaScrollView(Context context) {
        super(context);
    }

    public AdaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and null stops the
     * reports.
     */
    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass call comes first, so the view's own scroll handling is done before the
        // listener sees the offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChanged {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
