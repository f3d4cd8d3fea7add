/*
 * Grid of nearby points of interest. setSurroundData fills a NoScrollGridView through
 * SurroundPoiAdapter and binds item taps; each tap starts an implicit intent carrying the tapped
 * entry's id. The same list backs the adapter and the handler, so grid positions match list
 * indexes.
 */
package com.dalmelor.silknets.poi.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.poi.adapter.SurroundPoiAdapter;
import com.dalmelor.silknets.poi.bean.SurroundPOIBean;

import java.util.List;

/**
 * 用来描述周边poi数据
 */
public class PoiSurroundView extends RelativeLayout
{

    private NoScrollGridView gridSurround;

    public PoiSurroundView(Context context)
    {
        super(context);
        initComp(context);
    }

    public PoiSurroundView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initComp(context);
    }

    public PoiSurroundView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initComp(context);
    }

    private View initComp(Context context)
    {
        View view = View.inflate(context, R.layout.layout_poi_surround_view, this);
        gridSurround = (NoScrollGridView) view.findViewById(R.id.list_poi_surround);
        return view;
    }

    /**
     * The list goes to the adapter and the click handler as it is, with no check for null or
     * empty.
     */
    public void setSurroundData(final Context context, final List<SurroundPOIBean> surroundData)
    {
        gridSurround.setAdapter(new SurroundPoiAdapter(context, surroundData));

        switchPage(context, surroundData);
    }

    private void switchPage(final Context context, final List<SurroundPOIBean> surroundData)
    {
        gridSurround.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent();
                // Android resolves this intent by matching the action string against intent
                // filters. The id comes from getId() at the tapped position.
                intent.setAction("common.activity.POIDetailsActivity");
                intent.putExtra("Id", surroundData.get(position).getId());
                context.startActivity(intent);
            }
        });
    }
}
