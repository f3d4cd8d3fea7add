/*
 * Base popup that takes focus, closes when touched outside and has a transparent background; the
 * context is kept for subclasses.
 */
package com.obbero.frame.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * PopupWindow基类: 可获取焦点,点击外部关闭,透明背景
 */
public class WPopupWindow extends PopupWindow {

    protected Context mContext;

    public WPopupWindow(Context context) {
        super(context);
        mContext = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
