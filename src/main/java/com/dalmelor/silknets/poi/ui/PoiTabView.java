/*
 * Single row of a point-of-interest detail tab: a title, a content text and an optional arrow
 * button, inflated from one layout. setData fills the two texts, setArrow shows or hides the
 * arrow, and setOnPoiClickListener makes the whole row clickable.
 */
package com.dalmelor.silknets.poi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;

/**
 * 用来描述poi详情中tab子项目
 */
public class PoiTabView extends RelativeLayout
{
    private TextView title;
    private TextView content;
    private Button btnArrow;
    /**
     * The root returned by inflate. Because this view is passed as the root and the layout is
     * attached to it, this is the view itself, so a listener set on it covers the whole row.
     */
    private View view;

    public PoiTabView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    public PoiTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public PoiTabView(Context context)
    {
        super(context);
        initView(context);
    }

    private View initView(Context context)
    {
        view = View.inflate(context, R.layout.layout_poi_tab_view, this);
        title = (TextView) view.findViewById(R.id.txt_poi_tab_title);
        content = (TextView) view.findViewById(R.id.txt_poi_tab_content);
        btnArrow = (Button) view.findViewById(R.id.btn_arrow);
        return view;
    }

    /**
     * 设置数据
     * 
     * @param titleStr
     * @param contentStr
     */
    public void setData(String titleStr, String contentStr)
    {
        title.setText(titleStr);
        content.setText(contentStr);
    }

    /**
     * 设置是否有箭头显示
     * 
     * @param isShow
     */
    public void setArrow(boolean isShow)
    {
        // GONE rather than INVISIBLE, so a hidden arrow takes no space in the layout.
        if (isShow)
            btnArrow.setVisibility(View.VISIBLE);
        else
            btnArrow.setVisibility(View.GONE);
    }

    public void setOnPoiClickListener(OnClickListener listener)
    {
        // A null listener is ignored rather than clearing one set earlier.
        if (listener != null)
            view.setOnClickListener(listener);
    }
}
