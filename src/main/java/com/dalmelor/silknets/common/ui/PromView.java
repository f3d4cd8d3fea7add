package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 页面提示层: 1001 加载中, 1002 网络错误, 1003 无结果, 1004 隐藏
 */
public class PromView extends RelativeLayout {

    public static final int LOADING = 1001;
    public static final int ERROR = 1002;
    public static final int NO_RESULT = 1003;
    public static final int HIDE = 1004;

    private ProgressBar mLoading;
    private TextView mError;
    private LinearLayout mNoResult;
    private ImageView mNoResultImg;
    private TextView mNoResultText;

    public PromView(Context context) {
        this(context, null);
    }

    public PromView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);

        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(center));

        mError = new TextView(context);
        mError.setText("网络不给力,请检查网络后重试");
        mError.setTextColor(Color.GRAY);
        addView(mError, new LayoutParams(center));

        mNoResult = new LinearLayout(context);
        mNoResult.setOrientation(LinearLayout.VERTICAL);
        mNoResult.setGravity(Gravity.CENTER_HORIZONTAL);
        mNoResultImg = new ImageView(context);
        mNoResult.addView(mNoResultImg);
        mNoResultText = new TextView(context);
        mNoResultText.setTextColor(Color.GRAY);
        mNoResultText.setText("没有数据");
        mNoResult.addView(mNoResultText);
        addView(mNoResult, new LayoutParams(center));

        showPrompat(HIDE);
    }

    /**
     * 设置无结果时的文字和图片
     */
    public void setNoResult(String text, int imgResId) {
        mNoResultText.setText(text);
        mNoResultImg.setImageResource(imgResId);
    }

    public void showPrompat(int type) {
        mLoading.setVisibility(type == LOADING ? View.VISIBLE : View.GONE);
        mError.setVisibility(type == ERROR ? View.VISIBLE : View.GONE);
        mNoResult.setVisibility(type == NO_RESULT ? View.VISIBLE : View.GONE);
        setVisibility(type == HIDE ? View.GONE : View.VISIBLE);
    }
}
