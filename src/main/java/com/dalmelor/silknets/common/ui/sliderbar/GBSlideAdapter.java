/*
 * Holds parallel arrays for a GBSlideBar, read by position: drawable resource ids, labels and
 * optional label colors. Each getItem call loads a fresh Drawable from Resources.
 */
package com.dalmelor.silknets.common.ui.sliderbar;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * GBSlideBar的数据: 每项一个图标(selector)和文字
 */
public class GBSlideAdapter {

    private final Resources mResources;
    private final int[] mItems;
    private final String[] mContent;
    private int[] mTextColor;

    public GBSlideAdapter(Resources resources, int[] items, String[] content) {
        mResources = resources;
        mItems = items;
        mContent = content;
    }

    public void setTextColor(int[] textColor) {
        mTextColor = textColor;
    }

    public int getCount() {
        // The count comes from the icon array only, so the content array and any color array must
        // have at least as many entries.
        return mItems.length;
    }

    public Drawable getItem(int position) {
        return mResources.getDrawable(mItems[position]);
    }

    public String getText(int position) {
        return mContent[position];
    }

    public int getTextColor(int position) {
        // Without a color array, every label uses opaque gray 0xFF666666.
        return mTextColor == null ? 0xFF666666 : mTextColor[position];
    }
}
