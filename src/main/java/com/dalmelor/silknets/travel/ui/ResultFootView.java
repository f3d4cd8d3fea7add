/*
 * Builds a ListView footer row in code: a fixed-height white strip holding a plane icon and a city
 * text. The constructors only pass through to BLinearLayout, and the views are created in the
 * overridden initView; setCityName then shows a chosen destination or falls back to a hint string.
 */
package com.dalmelor.silknets.travel.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.view.BLinearLayout;

/**
 * 搜索界面ListView 底部样式
 */
public class ResultFootView extends BLinearLayout {

    private TextView txtCityName;

    public ResultFootView(Context context) {
        super(context);
    }

    public ResultFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // AbsListView.LayoutParams is the params type a ListView uses for its rows, footers
        // included; full width with wrapped height lets the fixed strip below set the height.
        AbsListView.LayoutParams abParams  =  new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setOrientation(VERTICAL);
        setLayoutParams(abParams);

        LinearLayout linHeadView = new LinearLayout(context);
        LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)getResources().getDimension(R.dimen.result_listview_item_height));
        linHeadView.setLayoutParams(linParams);
        linHeadView.setOrientation(HORIZONTAL);
        linHeadView.setBackgroundResource(R.color.white);
        addView(linHeadView);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams linParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        linParams1.leftMargin =(int)getResources().getDimension(R.dimen.result_margin_left);
        linParams1.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(linParams1);
        imageView.setImageResource(R.mipmap.ic_result_return_plane);
        linHeadView.addView(imageView);

        txtCityName = new TextView(context);
        // MATCH_PARENT height with CENTER_VERTICAL gravity centres the text in the fixed strip
        // height, level with the icon.
        LinearLayout.LayoutParams linParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        linParams2.leftMargin=(int)getResources().getDimension(R.dimen.result_margin_left);
        txtCityName.setLayoutParams(linParams2);
        txtCityName.setGravity(Gravity.CENTER_VERTICAL);
        txtCityName.setText(R.string.result_select_end_city_hint);
        txtCityName.setTextSize(12);
        linHeadView.addView(txtCityName);
    }

    /**
     * 设置目的地名称
     * @param name
     */
    public void setCityName(String name){
        // Null and empty names both restore the hint, so clearing the destination needs no
        // separate call.
        if(!TextUtils.isEmpty(name)) {
            txtCityName.setText(name);
        }else{
            txtCityName.setText(R.string.result_select_end_city_hint);
        }
    }
}
