/*
 * Callbacks for clicks on a title bar's left, right and center views.
 */
package com.obbero.frame.design;

import android.view.View;

/**
 * <b>功能描述</b> 标题栏事件接口 <br>
 */
public interface OnTitleEvent {
    void onLeftClick(View v);

    void onRightClick(View v);

    void onCenterClick(View v);
}
