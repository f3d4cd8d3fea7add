/*
 * Shows a point-of-interest detail page. initComp only reads the "Id" extra. When the window
 * attaches, the progress dialog is shown, a PageManager is created on the frame, and PoiFragment
 * receives the id. The two overlay fields are filled by POIDetailsActivity$$ViewBinder instead of
 * findViewById. A back press pops the page stack and finishes the activity once nothing is left to
 * pop.
 */
package com.dalmelor.silknets.poi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseFragmentActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.poi.fragment.PoiFragment;

/**
 * POI详情页面
 */
public class POIDetailsActivity extends BaseFragmentActivity {

    private final static String TAG = "POIDetailsActivity";

    //全局pagemanager
    public PageManager mPageManager;
    public String POIId;

    /**
     * The field is not private, so the view binder in this package can assign it directly.
     */
    @Bind(R.id.poi_loading_no_result)
    RelativeLayout poiLoadingNoResult;// 无结果
    @Bind(R.id.poi_loading_error)
    RelativeLayout poiLoadingError;// 加载失败

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_poi;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        POIId = getIntent().getStringExtra("Id");
    }

    @Override
    protected void initData(Intent savedInstanceState) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The progress dialog opens before the fragment is switched in, and this class never
        // dismisses it itself.
        showLoadingWindow();
        Bundle bundle = new Bundle();
        bundle.putString("Id", POIId);
        // The page manager is created here rather than in initComp, so goBack depends on the
        // window having attached first.
        mPageManager = new PageManager(this, R.id.frame_poi);
        mPageManager.switchFragment(PoiFragment.class, bundle, 2);
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent savedInstanceState) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    //监听返回键
    public void goBack() {
        // Unlike the city and country pages, no overlay or dialog is hidden before popping the
        // page stack.
        boolean isBack = mPageManager.goBack(null);
        if (!isBack) {
            mPageManager.clearStack();
            finish();
        }
    }

    public void showLoadingWindow() {
        DialogUtil.showProgess(this);
    }

    public void dismissLoadingWindow() {
        DialogUtil.dismissProgess();

    }

    /**
     * The overlays switch between VISIBLE and GONE, so a hidden overlay takes no layout space.
     */
    public void showErrorWindow() {
        poiLoadingError.setVisibility(View.VISIBLE);
    }


    public void dismissErrorWindow() {
        poiLoadingError.setVisibility(View.GONE);
    }


    public void showNoResultWindow() {
        poiLoadingNoResult.setVisibility(View.VISIBLE);
    }


    public void dismissNoResultWindow() {
        poiLoadingNoResult.setVisibility(View.GONE);
    }
}
