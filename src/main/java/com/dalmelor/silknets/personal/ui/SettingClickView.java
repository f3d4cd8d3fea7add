/*
 * Settings row made in code, not from a layout file: a RelativeLayout with 15dp padding holding a
 * title TextView on the left and a description TextView on the right, both vertically centred. The
 * title is read once from android:text in the XML attributes. The description starts empty and is
 * set later through setDescContent.
 */
package com.dalmelor.silknets.personal.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 设置页中可点击的一行：左边是标题（布局中的 android:text），右边是说明文字。
 */
public class SettingClickView extends RelativeLayout {

    /**
     * The only attribute read is the framework's android:text, so no custom attrs are needed.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.text};

    private TextView titleTv;
    private TextView descTv;

    public SettingClickView(Context context) {
        this(context, null);
    }

    public SettingClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stays null when the view is built in code with no attributes, which leaves the title
        // empty.
        CharSequence title = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            title = a.getText(0);
            a.recycle();
        }
        // 15dp converted to pixels and truncated; at density 2.0 that is 30 px on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // Makes the whole row respond to touch and show pressed state, even before a click
        // listener is set.
        setClickable(true);

        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setText(title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The two rules pin the title to the left edge and centre it vertically.
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(titleTv, titleParams);

        descTv = new TextView(context);
        descTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        descTv.setTextColor(Color.parseColor("#9FAEB5"));
        descTv.setGravity(Gravity.RIGHT);
        LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The two rules pin the description to the right edge, opposite the title.
        descParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        descParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(descTv, descParams);
    }

    /**
     * 设置右侧的说明文字
     */
    public void setDescContent(String content) {
        descTv.setText(content);
    }
}
