/*
 * Hosts the wallet screens in one frame, where a PageManager starts with WalletFragment and keeps
 * the back stack. The system back key is routed to goBack, which lets a shown SettingFragment
 * close its guide popup first, then pops one page and finishes once nothing is left to pop.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.personal.fragment.SettingFragment;
import com.dalmelor.silknets.personal.fragment.WalletFragment;

public class WalletActivity extends BaseActivity {

    public PageManager mPageManager = new PageManager(WalletActivity.this, R.id.frame_wallet);

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_personal_wallet;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // The first page is pushed as soon as the views are set up.
        mPageManager.switchFragment(WalletFragment.class, null, 1);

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

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * 返回
     */
    public void goBack() {
        Fragment fragment = mPageManager.getShowFragment();
        if (fragment instanceof SettingFragment) {
            SettingFragment settingFragment = (SettingFragment) fragment;
            // A true result means this press only closed the popup, so no page is popped.
            if (settingFragment.closeGuidePop()) return;
        }
        boolean isBack = mPageManager.goBack(null);
        // When no earlier page exists, the stack is cleared and the activity closed.
        if (!isBack) {
            mPageManager.clearStack();
            finish();
        }
    }
}
