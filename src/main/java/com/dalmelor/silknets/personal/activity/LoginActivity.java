/*
 * Hosts the login pages in one PageManager container. initComp makes the status bar translucent on
 * KitKat and later, reads the caller's "type", and opens LoginNewFragment with that type in its
 * arguments. For the back key, onKeyDown first asks the shown fragment if it implements
 * LinstenKeyEvent, and that fragment can consume the press.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.interfaces.LinstenKeyEvent;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.personal.fragment.LoginNewFragment;

/**
 * 登录页：在一个容器中承载登录相关的页面（手机号验证码登录、第三方登录后绑定手机）。
 * 登录成功返回 resultCode 16，放弃登录返回 17。
 */
public class LoginActivity extends BaseActivity {

    /**
     * Fragments are shown inside R.id.frame_login.
     */
    public PageManager mPageManager = new PageManager(LoginActivity.this, R.id.frame_login);
    /**
     * 来源页面类型，由调用方通过 "type" 传入；为 1 时登录成功后通知主页面切换页签
     */
    public int pageType = -1;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // FLAG_TRANSLUCENT_STATUS only exists from API 19 (KitKat).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        }
        // Stays -1 when the caller passes no "type".
        pageType = getIntent().getIntExtra("type", -1);
        Bundle bundle = new Bundle();
        // The fragment receives the same value under the same "type" key.
        bundle.putInt("type", pageType);
        mPageManager.switchFragment(LoginNewFragment.class, bundle, 1);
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
     * 返回键交给当前显示的页面处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment showFragment = mPageManager.getShowFragment();
        if (showFragment instanceof LinstenKeyEvent) {
            // Only the key-down of the back key is forwarded; any other key goes straight to the
            // default handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                boolean lisntenKeyDown = ((LinstenKeyEvent) showFragment).lisntenBackKeyDown(keyCode, event);
                // true means the fragment handled the back press. false falls through to the
                // activity's default handling.
                if (lisntenKeyDown)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
