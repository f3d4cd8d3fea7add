/*
 * Hosts a country point-of-interest page in the same way as the city page. initComp finds the
 * no-result and error overlays, creates a PageManager on the content frame, and reads the "Id" and
 * "parent" extras. On window attach, CountryPoiFragment receives them with the value 2. The public
 * show and dismiss methods let other code toggle the progress dialog and the overlays. goBack
 * clears all three before popping the page stack.
 */
package com.dalmelor.silknets.poi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.poi.fragment.CountryPoiFragment;

public class CountryActivity extends BaseActivity {

    private final static String TAG = "CountryActivity";
    //全局pagemanager
    public PageManager mPageManager;
    public String id;
    public String parent;

    private RelativeLayout countryLoadingNoResult;// 无结果
    private RelativeLayout countryLoadingError;// 加载失败

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_country;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        countryLoadingNoResult = (RelativeLayout) this.findViewById(R.id.country_loading_no_result);
        countryLoadingError = (RelativeLayout) this.findViewById(R.id.country_loading_error);
        mPageManager = new PageManager(this, R.id.frame_country_content);
        id = getIntent().getStringExtra("Id");
        parent = getIntent().getStringExtra("parent");
    }

    @Override
    protected void initData(Intent savedInstanceState) {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        bundle.putString("parent", parent);
        // mPageManager is used here without a null check, so initComp must already have created it
        // by the time the window attaches.
        mPageManager.switchFragment(CountryPoiFragment.class, bundle, 2);

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent savedInstanceState) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {

    }

    //监听返回键
    public void goBack() {
        // The dialog and both overlays are hidden before navigating, so nothing stays visible over
        // the previous page or the closing activity.
        dismissLoadingWindow();
        dismissErrorWindow();
        dismissNoResultWindow();
        // A false result from goBack(null) clears the stack and finishes the activity.
        boolean isBack = mPageManager.goBack(null);
        if (!isBack) {
            mPageManager.clearStack();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void showLoadingWindow() {
        DialogUtil.showProgess(this);
    }

    public void dismissLoadingWindow() {
        DialogUtil.dismissProgess();

    }

    /**
     * GONE rather than INVISIBLE removes the overlay from layout, so the content frame uses the
     * full space.
     */
    public void showErrorWindow() {
        countryLoadingError.setVisibility(View.VISIBLE);
    }


    public void dismissErrorWindow() {
        countryLoadingError.setVisibility(View.GONE);
    }


    public void showNoResultWindow() {
        countryLoadingNoResult.setVisibility(View.VISIBLE);
    }


    public void dismissNoResultWindow() {
        countryLoadingNoResult.setVisibility(View.GONE);
    }


}
