/*
 * Hosts Share2ChatGroupFragment in frame_share_container and hands it the item being shared.
 * initData reads the type extra and copies the one matching Serializable extra into the fragment's
 * bundle, together with the type. Back presses step back through the page manager, passing
 * Unmodifed, before the activity finishes.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.poi.bean.DestinationDetailsBean;
import com.dalmelor.silknets.poi.bean.PoiBean;
import com.dalmelor.silknets.search.bean.TravelNoteInfo;
import com.dalmelor.silknets.travel.fragment.Share2ChatGroupFragment;
import com.dalmelor.silknets.travel.interfaces.OperateMode;

public class Share2ChatActivity extends BaseActivity{
    public PageManager mPageManager;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_share_to_chatgroup;

    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // Created before initData, which switches to the share fragment through it.
        mPageManager = new PageManager(this, R.id.frame_share_container);
        Intent intent = getIntent();
        if (intent != null) {
            initData(intent);
        }
    }

    @Override
    protected void initData(Intent intent) {
        // Type 1 carries a "poi" extra, 2 a "note", 6 a "country" and 7 a "city". Any other value,
        // including the default -1 when the extra is missing, leaves the bundle empty without even
        // a type, yet the fragment is still shown.
        int type = intent.getIntExtra("type", -1);
        PoiBean poi = null;
        TravelNoteInfo travelNoteInfo = null;
        Bundle bundle = new Bundle();
        switch (type){
            case 1://poi
                poi = (PoiBean) intent.getSerializableExtra("poi");
                bundle.putSerializable("poi", poi);
                bundle.putInt("type", type);
                break;
            case 2:
                travelNoteInfo = (TravelNoteInfo) intent.getSerializableExtra("note");
                bundle.putSerializable("note", travelNoteInfo);
                bundle.putInt("type", type);
                break;
            case 6:
                DestinationDetailsBean country = (DestinationDetailsBean) intent.getSerializableExtra("country");
                bundle.putSerializable("country", country);
                bundle.putInt("type", type);
                break;
            case 7:
                DestinationDetailsBean city = (DestinationDetailsBean) intent.getSerializableExtra("city");
                bundle.putSerializable("city", city);
                bundle.putInt("type", type);
                break;
        }
        mPageManager.switchFragment(Share2ChatGroupFragment.class, bundle, 2);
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

    private void goBack() {
        Bundle bundle = new Bundle();
        // Unmodifed is handed to the previous page when going back. Once nothing is left to go back
        // to, the activity finishes.
        bundle.putInt("status", OperateMode.Unmodifed);
        boolean goBack = mPageManager.goBack(bundle);
        if (!goBack) {
            mPageManager.clearStack();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
