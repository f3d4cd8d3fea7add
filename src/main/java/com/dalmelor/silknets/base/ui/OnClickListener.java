package com.dalmelor.silknets.base.ui;

import android.view.View;

/**
 * base.ui包里控件用的点击监听,即View.OnClickListener
 */
public interface OnClickListener extends View.OnClickListener {
}
