/*
 * Callback interface that GBSlideBar uses to report the selected item index, counted from 0.
 */
package com.dalmelor.silknets.common.ui.sliderbar;

/**
 * 滑块停在某一项时回调
 */
public interface GBSlideBarListener {
    void onPositionSelected(int position);
}
