/*
 * Two-tab one-way/round-trip switch. Both tabs share one click handler that recolors them to
 * highlight the tapped tab, then reports whether the left tab was the one tapped.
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
 * 机票"单程/往返"切换栏, 默认单程
 */
public class FlightSubTitleView extends LinearLayout implements View.OnClickListener {

    private final TextView mLeftTv;
    private final TextView mRightTv;
    private FlightSTSListener mListener;

    public FlightSubTitleView(Context context) {
        this(context, null);
    }

    public FlightSubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        mLeftTv = tab(context, "单程", padding);
        mRightTv = tab(context, "往返", padding);
        addView(mLeftTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The left tab starts highlighted without calling any listener, since none can be set yet.
        select(true);
    }

    private TextView tab(Context context, String text, int padding) {
        TextView tab = new TextView(context);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(padding, padding, padding, padding);
        tab.setOnClickListener(this);
        return tab;
    }

    /**
     * The selected tab gets the accent color and the other turns gray; no separate selection state
     * is stored.
     */
    private void select(boolean left) {
        mLeftTv.setTextColor(left ? 0xFF2FB8E3 : Color.GRAY);
        mRightTv.setTextColor(left ? Color.GRAY : 0xFF2FB8E3);
    }

    public void setSelectedListener(FlightSTSListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the left tab counts as the right tab.
        boolean left = v == mLeftTv;
        select(left);
        // Tapping the tab that is already selected still fires the listener.
        if (mListener != null) {
            mListener.onSelected(left);
        }
    }

    public interface FlightSTSListener {
        void onSelected(boolean isSelectedLeft);
    }
}
