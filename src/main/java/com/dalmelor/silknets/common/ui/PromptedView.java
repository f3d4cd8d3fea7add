package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 半透明的加载提示层: 转圈加一行文字
 */
public class PromptedView extends RelativeLayout {

    private TextView mText;

    public PromptedView(Context context) {
        this(context, null);
    }

    public PromptedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x4c000000);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.addView(new ProgressBar(context));
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setText("加载中...");
        box.addView(mText);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(box, params);
        setVisibility(View.GONE);
    }

    public void setPromptedText(String text) {
        mText.setText(text);
    }

    public void show(boolean isShow) {
        setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
