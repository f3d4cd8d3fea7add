/*
 * Hosts a city point-of-interest page. initComp finds the no-result and error overlays, creates a
 * PageManager on the content frame, and reads the "Id" and "parent" extras. When the window
 * attaches, CityPoiFragment is shown with those two values. Other code can toggle the progress
 * dialog and both overlays through the public show and dismiss methods. A back press and the error
 * overlay's back icon both go through goBack, which hides everything before popping the page
 * stack.
 */
package com.dalmelor.silknets.poi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.poi.fragment.CityPoiFragment;

public class CityActivity extends BaseActivity {

    private final static String TAG = "CityActivity";

    //全局pagemanager
    public PageManager mPageManager;
    public String id;
    public String parent;

    private RelativeLayout cityLoadingNoResult;// 无结果
    private RelativeLayout cityLoadingError;// 加载失败
    private ImageView errorBackIv;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_city;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        cityLoadingNoResult = (RelativeLayout) this.findViewById(R.id.city_loading_no_result);
        cityLoadingError = (RelativeLayout) this.findViewById(R.id.city_loading_error);
        // The back icon is looked up inside the error overlay, so it can only be tapped while that
        // overlay is visible.
        errorBackIv = (ImageView) cityLoadingError.findViewById(R.id.error_back);
        mPageManager = new PageManager(this, R.id.frame_city_content);
        id = getIntent().getStringExtra("Id");
        parent = getIntent().getStringExtra("parent");
        //返回键
        errorBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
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
        // The fragment switch is skipped when no page manager exists yet; the value 3 is passed to
        // switchFragment unchanged.
        if (mPageManager != null) {
            mPageManager.switchFragment(CityPoiFragment.class, bundle, 3);
        }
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
        // The error overlay, the progress dialog and the no-result overlay are hidden first, so
        // none of them stays over the page shown next or over the activity as it finishes.
        dismissErrorWindow();
        dismissLoadingWindow();
        dismissNoResultWindow();
        // When goBack(null) returns false, the page stack is cleared and the activity is closed
        // instead of staying on an empty frame.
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
     * The overlays switch between VISIBLE and GONE, so a hidden overlay takes no layout space over
     * the content frame.
     */
    public void showErrorWindow() {
        cityLoadingError.setVisibility(View.VISIBLE);
    }


    public void dismissErrorWindow() {
        cityLoadingError.setVisibility(View.GONE);
    }


    public void showNoResultWindow() {
        cityLoadingNoResult.setVisibility(View.VISIBLE);
    }


    public void dismissNoResultWindow() {
        cityLoadingNoResult.setVisibility(View.GONE);
    }


}
