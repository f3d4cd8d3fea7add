/*
 * Shows a city's points of interest as swipeable tabs. The "tabTitle" extra supplies the tab
 * titles, and each recognised title gets a matching category fragment. Both lists go into a
 * CityPoiAdapter that backs a ViewPager, and a TabPageIndicator is linked to that pager. The
 * "beginId" extra picks the starting tab, the "title" extra fills the header, and the back icon
 * finishes the activity through onClick.
 */
package com.dalmelor.silknets.poi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseFragmentActivity;
import com.dalmelor.silknets.common.ui.ViewpagerIndicator.TabPageIndicator;
import com.dalmelor.silknets.poi.adapter.CityPoiAdapter;
import com.dalmelor.silknets.poi.fragment.CityFoodFragment;
import com.dalmelor.silknets.poi.fragment.CityPlayFragment;
import com.dalmelor.silknets.poi.fragment.CityShoppingFragment;
import com.dalmelor.silknets.poi.fragment.CitySightFragment;

import java.util.ArrayList;
import java.util.List;

public class MorePoiInCityActivity extends BaseFragmentActivity {

    private final static String TAG = "MorePoiInCityActivity";

    private ViewPager viewPager;
    private TabPageIndicator tabPageIndicator;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mfragmentList = new ArrayList<>();
    private ImageView btnBack;
    private TextView txtTitle;
    public String id;
    public String title;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_more_poi;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        btnBack = (ImageView) this.findViewById(R.id.btn_more_city_back);
        tabPageIndicator = (TabPageIndicator) this.findViewById(R.id.tab_city);
        viewPager = (ViewPager) this.findViewById(R.id.vp_city);
        txtTitle = (TextView) this.findViewById(R.id.txt_title);

        // The "tabTitle" extra is required: addAll throws a NullPointerException if
        // getStringArrayListExtra returns null.
        mTitleList.addAll(getIntent().getStringArrayListExtra("tabTitle"));

        // Only the four known titles create a fragment. Any other title adds nothing, so titles
        // and fragments keep the same positions only while every title is one of the four.
        for (String title : mTitleList) {
            if (title.equals("景点"))
                mfragmentList.add(new CitySightFragment());
            else if (title.equals("美食"))
                mfragmentList.add(new CityFoodFragment());
            else if (title.equals("购物"))
                mfragmentList.add(new CityShoppingFragment());
            else if (title.equals("玩乐"))
                mfragmentList.add(new CityPlayFragment());
        }
        FragmentManager fm = getSupportFragmentManager();

        // The adapter receives both lists and pairs title i with fragment i.
        CityPoiAdapter cityAdapter = new CityPoiAdapter(fm);
        cityAdapter.setTitleList(mTitleList);
        cityAdapter.setFragmentList(mfragmentList);
        viewPager.setAdapter(cityAdapter);
        // ViewPager treats any limit below 1 as its default of 1, so the pages next to the current
        // one are still kept.
        viewPager.setOffscreenPageLimit(0);
        // The indicator is linked after the adapter is set, so the pager already has its pages
        // when the tabs are built.
        tabPageIndicator.setViewPager(viewPager);

        // "beginId" is the index of the starting tab; without it the first tab (0) is shown.
        viewPager.setCurrentItem(getIntent().getIntExtra("beginId", 0));
        id = getIntent().getStringExtra("Id");
        title = getIntent().getStringExtra("title");
        txtTitle.setText(title);
        // The activity is the click listener, so taps on the back icon reach onClick and are
        // matched by view id.
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void initData(Intent savedInstanceState) {
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more_city_back:
                finish();
                break;
            default:
                break;
        }
    }
}
