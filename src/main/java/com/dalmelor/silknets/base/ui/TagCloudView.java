/*
 * Subclass of TagSearchCloudView that adds nothing; each of its three constructors passes straight
 * through, so the two views behave alike.
 */
package com.dalmelor.silknets.base.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签云,与TagSearchCloudView相同(同一组属性R.styleable.TagCloudView),多行排列标签
 */
public class TagCloudView extends TagSearchCloudView {

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
