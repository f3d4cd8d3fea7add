/*
 * Hosts a page stack inside the frame_become_guide container through a PageManager and routes the
 * back key through it. goBack asks the manager to go back a page; when it reports false, the stack
 * is cleared and the activity finishes. Back therefore leaves the screen only when the manager
 * cannot go back.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.FluxActivity;
import com.dalmelor.silknets.common.utils.PageManager;

public class BecomeGuideActivity extends FluxActivity {
    public PageManager mPageManager;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_become_guide;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // Created in initComp, so goBack relies on initComp having run before any back press.
        mPageManager = new PageManager(this, R.id.frame_become_guide);
        Bundle bundle = new Bundle();
        // The bundle gets isFromUser as true only when the intent carries that extra as true; a
        // missing extra gives false.
        if (getIntent().getBooleanExtra("isFromUser", false)) {
            bundle.putBoolean("isFromUser", true);
        } else {
            bundle.putBoolean("isFromUser", false);
        }
    }

    @Override
    protected void initData(Intent intent) {
    }

    @Override
    protected void recoveryData(Intent savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void refreshView(Intent data) {
    }

    @Override
    protected void onStoreChange(Object object) {

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so that the page stack is unwound before the activity
        // closes.
        goBack();
    }

    public void goBack() {
        boolean isBack = mPageManager.goBack(null);
        if (!isBack) {
            // The stack is cleared before finish so no pages are left in the manager when the
            // activity ends.
            mPageManager.clearStack();
            finish();
        }
    }
}
