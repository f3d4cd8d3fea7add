/*
 * Shows a day label whose colours mark it as selected or not, using white text on the dominant
 * colour when selected and the normal text colour on white otherwise.
 */
package com.dalmelor.silknets.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;

/**
 * 地图Day界面
 *
 */
public class MapDayView extends LinearLayout {

    private TextView txtIndexDay;
    private View viewLine;

    public MapDayView(Context context) {
        super(context);
        initView(context);
    }

    public MapDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's views to this view, so
        // findViewById on the result finds the label.
        View view = View.inflate(context, R.layout.item_poi_map_day_view, this);
        txtIndexDay = (TextView) view.findViewById(R.id.index_day_tv);
    }

    public void setText(String text) {
        txtIndexDay.setText(text);
    }

    /**
     * Only the label's colours change; this method keeps no record of the selected state.
     */
    public void setOnClickedStatus(boolean isClicked) {
        if (isClicked) {
            txtIndexDay.setTextColor(getResources().getColor(R.color.white));
            txtIndexDay.setBackgroundColor(getResources().getColor(R.color.dominant));
        } else {
            txtIndexDay.setTextColor(getResources().getColor(R.color.text));
            txtIndexDay.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public boolean getClickedStatus(){
        return viewLine.getVisibility()==VISIBLE;
    }
}
