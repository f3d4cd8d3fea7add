/*
 * Shows bus, walking and driving distance texts for a place from one inflated layout; each setter
 * writes its string into the matching TextView unchanged.
 */
package com.dalmelor.silknets.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;

/**
 * poi距离
 */
public class PoiDistanceView extends RelativeLayout {

    private View mRootView;
    private TextView txtBus;//公交
    private TextView txtWalk;//步行
    private TextView txtDrive;//驾车

    public PoiDistanceView(Context context) {
        super(context);
        initView(context);
    }

    public PoiDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PoiDistanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view itself, so mRootView is the same
        // object and findViewById searches the newly added children.
        mRootView = LayoutInflater.from(context).inflate(R.layout.item_travel_module_poi_distance, this, true);

        // Each setter uses its field without a null check; all three constructors call initView,
        // so the fields are set once construction ends.
        txtBus = (TextView) mRootView.findViewById(R.id.txt_poi_distance_bus);
        txtWalk = (TextView) mRootView.findViewById(R.id.txt_poi_distance_walk);
        txtDrive = (TextView) mRootView.findViewById(R.id.txt_poi_distance_drive);

    }

    /**
     * 设置公交
     *
     * @param message
     */
    public void setBusInfo(String message) {
        txtBus.setText(message);
    }

    /**
     * 设置步行
     *
     * @param message
     */
    public void setWalkInfo(String message) {
        txtWalk.setText(message);
    }

    /**
     * 设置驾车
     *
     * @param message
     */
    public void setDriveInfo(String message) {
        txtDrive.setText(message);
    }
}
