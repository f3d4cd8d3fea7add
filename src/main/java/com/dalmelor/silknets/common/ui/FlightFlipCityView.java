/*
 * Row with the departure city on the left, a swap button in the middle and the arrival city on the
 * right, all built in code. One click handler serves all three views. The swap button exchanges
 * the two texts locally, and a city tap reports which side was tapped to the registered listener.
 */
package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 机票出发城市和到达城市: 点击城市回调, 点击中间按钮交换两个城市
 */
public class FlightFlipCityView extends LinearLayout implements View.OnClickListener {

    private final TextView mLeftTv;
    private final TextView mRightTv;
    private final TextView mFlipBtn;
    private FlightCityClickListener mCityClickListener;

    public FlightFlipCityView(Context context) {
        this(context, null);
    }

    public FlightFlipCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // The side texts get weight 1 each with zero width, so they split whatever width the swap
        // button leaves.
        mLeftTv = cityText(context, Gravity.LEFT | Gravity.CENTER_VERTICAL, padding);
        mFlipBtn = new TextView(context);
        mFlipBtn.setText("⇄");
        mFlipBtn.setTextSize(20);
        mFlipBtn.setTextColor(0xFF2FB8E3);
        mFlipBtn.setPadding(padding, padding, padding, padding);
        mRightTv = cityText(context, Gravity.RIGHT | Gravity.CENTER_VERTICAL, padding);
        addView(mLeftTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mFlipBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mRightTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mLeftTv.setOnClickListener(this);
        mRightTv.setOnClickListener(this);
        mFlipBtn.setOnClickListener(this);
    }

    /**
     * Shared styling for both city texts. Only the gravity differs, so each text hugs its outer
     * edge.
     */
    private static TextView cityText(Context context, int gravity, int padding) {
        TextView textView = new TextView(context);
        textView.setGravity(gravity);
        textView.setTextSize(20);
        textView.setTextColor(Color.BLACK);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public void setCityClickListener(FlightCityClickListener listener) {
        mCityClickListener = listener;
    }

    public void setLeftTvText(String text) {
        mLeftTv.setText(text);
    }

    public void setRightTvText(String text) {
        mRightTv.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v == mFlipBtn) {
            // Swapping changes only the displayed texts and does not notify the listener.
            CharSequence left = mLeftTv.getText();
            mLeftTv.setText(mRightTv.getText());
            mRightTv.setText(left);
        } else if (mCityClickListener != null) {
            // true for the left text, false for the right; the swap button never reaches this
            // call.
            mCityClickListener.cityClick(v == mLeftTv);
        }
    }

    public interface FlightCityClickListener {
        void cityClick(boolean isLeftClick);
    }
}
