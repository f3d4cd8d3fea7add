/*
 * Sight summary block for a city page: a titled grid of SearchSimple items plus a "more" row.
 * setPoiData fills the grid through CitySightPoiAdapter, sets the heading and binds item taps.
 * setMorePoiListener lets the owner decide what the "more" row does. A tapped cell starts an
 * implicit intent carrying that item's id under "Id".
 */
package com.dalmelor.silknets.poi.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.poi.adapter.CitySightPoiAdapter;
import com.dalmelor.silknets.search.bean.SearchSimple;

import java.util.List;

/**
 * 用来描述景点数据概要信息
 */
public class CityPoiView extends LinearLayout
{
    private RelativeLayout txtMorePoi;
    private GridView gridePoi;
    private TextView txtTitle;

    public CityPoiView(final Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initComp(context);
    }

    public CityPoiView(Context context)
    {
        super(context);
        initComp(context);
    }

    public CityPoiView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initComp(context);
    }

    /**
     * Called from each constructor, so the three child references exist before any setter is used.
     */
    private View initComp(Context context)
    {
        View view = View.inflate(context, R.layout.layout_city_signt, this);
        txtMorePoi = (RelativeLayout) view.findViewById(R.id.txt_sight_more);
        gridePoi = (GridView) view.findViewById(R.id.grid_city_sight);
        txtTitle = (TextView) view.findViewById(R.id.txt_city_poi);
        return view;
    }

    public void setMorePoiListener(OnClickListener listener)
    {
        // A null listener is ignored rather than clearing one set earlier.
        if (listener != null)
            txtMorePoi.setOnClickListener(listener);
    }

    public void setPoiData(final Context context, final List<SearchSimple> poiData, String title)
    {
        // Null or empty data leaves the grid, the heading and the click handling untouched, and
        // the title argument is dropped as well.
        if (poiData != null && poiData.size() > 0)
        {
            gridePoi.setAdapter(new CitySightPoiAdapter(context, poiData));
            txtTitle.setText(title);
            switch2Poi(context, poiData);
        }
    }

    public void switch2Poi(final Context context, final List<SearchSimple> poiData)
    {
        // position indexes poiData directly. This lines up because the adapter was built from the
        // same list.
        gridePoi.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent();
                // This is an implicit intent: Android finds the target by matching this action
                // string against declared intent filters, not by class.
                intent.setAction("common.activity.POIDetailsActivity");
                intent.putExtra("Id", poiData.get(position).id);
                context.startActivity(intent);
            }
        });
    }
}
