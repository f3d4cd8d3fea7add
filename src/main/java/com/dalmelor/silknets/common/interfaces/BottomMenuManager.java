/*
 * Lets a screen tell its activity whether to show the bottom button bar.
 */
package com.dalmelor.silknets.common.interfaces;

public interface BottomMenuManager {

    /**
     * 通知Activity 是否显示底部按钮栏
     */
    void showBottomManager(Boolean isShow);
}
