/*
 * Hosts the settings screens in one frame, where a PageManager swaps fragments into
 * R.id.frame_setting and keeps their back stack; unless the intent says otherwise, the stack
 * starts with SettingFragment. goBack is the back path: it hides the keyboard of the shown input
 * fragment, lets SettingFragment close its guide popup first, then pops the stack and finishes
 * once nothing is left. The system back key is overridden to do nothing, so only callers of goBack
 * navigate back. ShareSDK is started when the layout is chosen and stopped in onDestroy.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.personal.fragment.ChangeNameFragment;
import com.dalmelor.silknets.personal.fragment.ResetPassWordFragment;
import com.dalmelor.silknets.personal.fragment.SettingFragment;
import com.dalmelor.silknets.personal.fragment.UserNicknameFragment;

public class SettingActivity extends BaseActivity {

    public static final int TITLE_SETTING = 0;
    public static final int TITLE_NICK = 1;
    public static final int TITLE_PSW = 2;
    public static final int TITLE_FEEDBAC = 3;
    public static final int TITLE_ABOUT = 4;

    /**
     * Built at field initialization with this activity and the frame container id; every fragment
     * switch, lookup and pop in this class goes through it.
     */
    public PageManager mPageManager = new PageManager(SettingActivity.this, R.id.frame_setting);
    private InputMethodManager mInputManager;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        // Started here, before the layout is inflated, and paired with stopSDK in onDestroy.
        ShareSDK.initSDK(this);
        return R.layout.activity_personal_setting;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The flag is only applied from API 19, the first level that defines it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        }
        // When the caller sets isFromUser to true, no first fragment is pushed here. No caller
        // sets it: the 去认证 entries start SetInfoActivity with it, as the me tab does.
        if (!getIntent().getBooleanExtra("isFromUser", false)) {
            mPageManager.switchFragment(SettingFragment.class, null, 1);
        }
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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

    /**
     * Only three fragment types are known to own an input field; for any other shown fragment
     * editText stays null and the keyboard is left alone. Any view's window token identifies the
     * window whose input should be hidden.
     */
    private void closeSoftKeyboard() {
        Fragment fragment = mPageManager.getShowFragment();
        EditText editText = null;
        if (fragment instanceof ResetPassWordFragment) {
            ResetPassWordFragment resetPassWordFragment = (ResetPassWordFragment) fragment;
            editText = resetPassWordFragment.oldPwd;
        } else if (fragment instanceof ChangeNameFragment) {
            ChangeNameFragment changeNameFragment = (ChangeNameFragment) fragment;
            editText = changeNameFragment.editNewName;
        } else if (fragment instanceof UserNicknameFragment) {
            UserNicknameFragment userNicknameFragment = (UserNicknameFragment) fragment;
            editText = userNicknameFragment.nickname;
        }
        if (editText != null) {
            mInputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 返回
     */
    public void goBack() {
        // The keyboard is hidden before the pop, while the shown fragment's EditText is still
        // attached and has a window token.
        closeSoftKeyboard();
        Fragment fragment = mPageManager.getShowFragment();
        if (fragment instanceof SettingFragment) {
            SettingFragment settingFragment = (SettingFragment) fragment;
            // A true result means this press only closed the guide popup, so the page stack is
            // left untouched.
            if (settingFragment.closeGuidePop()) return;
        }
        // goBack returns false when no earlier page can be shown; the stack is then cleared and
        // the activity closed.
        boolean isBack = mPageManager.goBack(null);
        if (!isBack) {
            mPageManager.clearStack();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }
}
