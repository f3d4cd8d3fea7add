/*
 * Hosts ResultFragment inside frame_container of the activity_create_travel layout. initComp
 * creates the PageManager first, then hands the launching intent to initData. initData shows the
 * fragment only when the intent carries a "data" bundle, and passes that bundle on to the
 * fragment.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.travel.fragment.ResultFragment;

public class TravelResultActivity  extends BaseActivity {
    /**
     * Created in initComp before initData, which relies on it.
     */
    public PageManager mPageManager;
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_create_travel;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        mPageManager = new PageManager(this, R.id.frame_container);
        Intent intent;
        intent = this.getIntent();
        if (intent != null) {
            initData(intent);
        }
    }

    @Override
    protected void initData(Intent intent) {
        Bundle bundle = intent.getBundleExtra("data");
        // Without a "data" bundle, no fragment is added and the container stays empty.
        if(bundle!=null){
            mPageManager.switchFragment(ResultFragment.class, bundle, 2);
        }
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {

    }
}
