/*
 * Footer row for a list that shows a spinning half-circle and a label while more items load, hides
 * itself between loads and says there are no more at the end. The list drives it through setState
 * with one of the three STATE_ constants. The spinner view draws through SemiCircleSpinIndicator
 * and follows its own attach and detach.
 */
package com.obbero.v7widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.v7widget.recycler.progressindicator.indicator.SemiCircleSpinIndicator;

/**
 * 列表底部的"加载更多"视图
 */
public class LoadingMoreFooter extends LinearLayout {

    public final static int STATE_LOADING = 0;
    public final static int STATE_COMPLETE = 1;
    public final static int STATE_NOMORE = 2;

    private IndicatorView mProgressView;

    private TextView mText;

    public LoadingMoreFooter(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Sizes are in dp scaled by density: at density 2.0 the padding is 20px and the spinner is
        // 40px square. The same padding separates the label from the spinner.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mProgressView = new IndicatorView(context);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(mProgressView, new LayoutParams(size, size));
        mText = new TextView(context);
        mText.setText("正在加载...");
        mText.setTextColor(Color.GRAY);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding, 0, 0, 0);
        addView(mText, layoutParams);
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                mProgressView.setVisibility(View.VISIBLE);
                mText.setText("正在加载...");
                setVisibility(View.VISIBLE);
                break;
            case STATE_COMPLETE:
                // Only the footer is hidden; the spinner's own visibility is left as it was, and
                // STATE_LOADING shows it again.
                mText.setText("正在加载...");
                setVisibility(View.GONE);
                break;
            case STATE_NOMORE:
                mText.setText("没有更多了");
                // Only this state hides the spinner, which leaves just the label.
                mProgressView.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
            // Any other value leaves the footer unchanged.
            default:
                break;
        }
    }

    /**
     * 画半圆旋转指示器的View
     */
    private static class IndicatorView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private final SemiCircleSpinIndicator mIndicator = new SemiCircleSpinIndicator();

        IndicatorView(Context context) {
            super(context);
            mPaint.setColor(Color.GRAY);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
            // The indicator is bound to this view; initAnimation runs when the view is attached
            // and cancelAnimation when it is detached.
            mIndicator.setTarget(this);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            mIndicator.initAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            mIndicator.cancelAnimation();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Drawing is delegated to the indicator with the gray stroke paint set up in the
            // constructor, 3dp wide.
            mIndicator.draw(canvas, mPaint);
        }
    }
}
