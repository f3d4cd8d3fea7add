/*
 * Builds a title bar by inflating titlebar_layout into this LinearLayout and keeping handles to
 * its left icon and its center and right labels. The public setters write straight into those
 * inflated views. The icon's click handler looks up the registered listener on every click, so a
 * listener can be set at any time.
 */
package com.dalmelor.silknets.jlkf.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;

/**
 * 说明：二次封装自定义控件,用户自定义控制标题栏.
 */
public class Title_Bar extends LinearLayout {
    private ImageView mImage_view_left;
    private TextView mText_view_center;
    private TextView mText_view_right;
    /**
     * Read at click time, so it can be set or replaced after construction; while it is null, icon
     * clicks do nothing.
     */
    private OnLeftImageClickListener leftImageClickListener;
    private OnRightTextClickListener RightTextClickListener;

    public Title_Bar(Context context) {
        super(context);
        // Both constructors go through initview; this one passes no attribute set.
        initview(context, null);
    }

    public Title_Bar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    /**
     * 说明：初始化标题栏
     */
    private void initview(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the layout's children to the bar, so the lookups below
        // search this bar; each id must exist in the layout, or setting the icon's click listener
        // will throw.
        View view = View.inflate(context, R.layout.titlebar_layout, this);
        mText_view_center = (TextView) view.findViewById(R.id.text_view_center);
        mText_view_right = (TextView) view.findViewById(R.id.text_view_right);
        mImage_view_left = (ImageView) view.findViewById(R.id.image_view_left);

        mImage_view_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftImageClickListener != null) {
                    leftImageClickListener.OnLeftImageClick(v);
                }
            }

        });

    }

    /**
     * 说明：下列方法就是完成标题栏单个控件功能的设置
     */
    public void setCenterText(String centerText) {
        // Visibility is forced on before the text is set, so a label that the layout starts hidden
        // appears once it gets text.
        mText_view_center.setVisibility(VISIBLE);
        mText_view_center.setText(centerText);
    }

    public void setRightText(String rightText) {
        mText_view_right.setVisibility(VISIBLE);
        mText_view_right.setText(rightText);
    }

    public void setLeftImage(int resId) {
        mText_view_center.setVisibility(VISIBLE);
        mImage_view_left.setImageResource(resId);
    }

    public void setOnLeftImageClickListener(
            OnLeftImageClickListener leftImageClickListener) {
        this.leftImageClickListener = leftImageClickListener;
    }

    public void setOnRightTextClickListener(
            OnRightTextClickListener rightTextClickListener) {
        RightTextClickListener = rightTextClickListener;
    }

    public interface OnLeftImageClickListener {
        void OnLeftImageClick(View v);
    }

    public interface OnRightTextClickListener {
        void OnRightTextClick(View v);
    }

}
