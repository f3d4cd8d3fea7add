/*
 * Single-row guide entry: inflates a layout with one text label and lets the owner attach the tap
 * action to that label.
 */
package com.dalmelor.silknets.poi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;

/**
 * 用来描述指南view
 */
public class GuideView extends LinearLayout
{
    private TextView textGuide;

    public GuideView(Context context)
    {
        super(context);
        initComp(context);
    }

    public GuideView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initComp(context);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initComp(context);
    }

    private View initComp(Context context)
    {
        View view = View.inflate(context, R.layout.layout_guide_view, this);
        textGuide = (TextView) view.findViewById(R.id.check_city_guide);
        return view;
    }

    /**
     * Only the label handles clicks, not the whole view. A null listener is ignored and keeps any
     * earlier one.
     */
    public void setGuideClickListener(OnClickListener listener)
    {
        if (listener != null)
            textGuide.setOnClickListener(listener);
    }
}
