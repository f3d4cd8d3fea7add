/*
 * Hot city grid for a country page. setHotCityData fills a NoScrollGridView through HotCityAdapter
 * and binds item taps; each tap logs an analytics event and opens CityActivity for the tapped
 * city. switch2HotCity separately makes the "more" row swap in HotCityFragment through the given
 * PageManager, passing the country id and title. setHotCityData does not wire that row, so the
 * owner has to call switch2HotCity itself.
 */
package com.dalmelor.silknets.poi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.poi.activity.CityActivity;
import com.dalmelor.silknets.poi.adapter.HotCityAdapter;
import com.dalmelor.silknets.poi.bean.DestinationDetailsBean;
import com.dalmelor.silknets.poi.fragment.HotCityFragment;

import java.util.List;

/**
 * 用来描述热门城市view
 */
public class HotCityView extends LinearLayout
{
    private NoScrollGridView grideHotCity;

    private RelativeLayout cityMore;

    public HotCityView(Context context)
    {
        super(context);
        initComp(context);
    }

    public HotCityView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initComp(context);
    }

    public HotCityView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initComp(context);
    }

    private View initComp(Context context)
    {
        View view = View.inflate(context, R.layout.layout_country_hot_city, this);
        cityMore = (RelativeLayout) view.findViewById(R.id.txt_city_more);
        grideHotCity = (NoScrollGridView) view.findViewById(R.id.grid_hot_city);
        return view;
    }

    /**
     * The same list feeds the adapter and the click handler, so grid positions match list indexes.
     */
    public void setHotCityData(Context context, final List<DestinationDetailsBean> cityData)
    {
        grideHotCity.setAdapter(new HotCityAdapter(context, cityData));
        switch2City(context, cityData);
    }

    /**
     * id and title are captured now and sent on each tap under the keys "Id" and "keyword".
     */
    public void switch2HotCity(final String id, final String title, final PageManager mPageManager)
    {
        cityMore.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                bundle.putString("Id", id);
                bundle.putString("keyword", title);
                mPageManager.switchFragment(HotCityFragment.class, bundle, 2);
            }
        });
    }

    public void switch2City(final Context mContext, final List<DestinationDetailsBean> cityData)
    {
        grideHotCity.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Records one Umeng analytics event per tap, before the navigation happens.
                MobclickAgent.onEvent(mContext, "Country2City");
                Intent intent = new Intent(mContext, CityActivity.class);
                intent.putExtra("Id", cityData.get(position).id);
                // The city's Chinese title is sent as "parent" along with its id.
                intent.putExtra("parent", cityData.get(position).cn_title);
                mContext.startActivity(intent);
            }
        });
    }
}
