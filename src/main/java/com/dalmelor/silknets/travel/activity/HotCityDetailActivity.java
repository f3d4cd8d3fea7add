/*
 * Shows a city's name and a DestinationSearchFragment that searches for that name, hosted in
 * act_hot_city_content_fl. The name comes from the "CityName" intent extra and reaches the
 * fragment as "searchValue"; the back image closes the screen.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.search.fragment.DestinationSearchFragment;

public class HotCityDetailActivity extends BaseActivity {

    @Bind(R.id.act_hot_city_back_iv)
    ImageView actHotCityBackIv;
    @Bind(R.id.act_hot_city_name_iv)
    TextView actHotCityNameIv;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_hot_city;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            String cityname = intent.getStringExtra("CityName");
            actHotCityNameIv.setText(cityname);
            // The PageManager is kept only in this local variable, so no later fragment switch or
            // back handling goes through it.
            PageManager mPageManager = new PageManager(this, R.id.act_hot_city_content_fl);
            Bundle bundle = new Bundle();
            bundle.putString("searchValue",cityname);
            mPageManager.switchFragment(DestinationSearchFragment.class, bundle, 2);
        }else{
            // Without an intent the screen closes at once.
            finish();
        }
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @OnClick(R.id.act_hot_city_back_iv)
    @Override
    public void onClick(View view) {
        finish();
    }
}
