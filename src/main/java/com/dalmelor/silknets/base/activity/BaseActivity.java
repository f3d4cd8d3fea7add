/*
 * Base activity that sets a fixed startup order for subclasses and reports each activity to Umeng
 * analytics. onCreate stores the activity in both context fields, asks initLayout for a layout id,
 * and passes the launching intent or saved state to the template hooks. Resume and pause forward
 * to MobclickAgent so each foreground stay is timed. onDestroy releases the ButterKnife binding
 * made during creation.
 */
package com.dalmelor.silknets.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

/**
 * 基础Activity
 * <p>
 * onCreate里依次: initLayout -> setContentView -> ButterKnife绑定 -> receiveData -> initComp -> restoreData。
 * initData由子类在需要时自己调用。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context mContext;

    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Enables Umeng's per-activity duration tracking, which the onResume and onPause calls
        // below then feed.
        MobclickAgent.openActivityDurationTrack(true);

        int layoutId = initLayout(savedInstanceState);
        // A layout id of 0 or less skips setContentView and binding; the subclass builds its views.
        if (layoutId > 0) {
            setContentView(layoutId);
            // Binding needs the inflated content, so it is skipped along with setContentView;
            // ButterKnife-annotated fields stay null when no layout id is given.
            ButterKnife.bind(this);
        }
        // receiveData runs before initComp, so views can be set up from values carried in the
        // intent.
        receiveData(getIntent());
        initComp(savedInstanceState);
        // Runs after initComp, so it may use what initComp created.
        restoreData(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must stay paired with onPause so every foreground stay of this activity is counted as
        // one session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the analytics session opened in onResume each time the activity leaves the
        // foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references bound in onCreate so they do not outlive the destroyed
        // activity.
        ButterKnife.unbind(this);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setTopBar(int color) {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default bar;
        // the draws-system-bar flag is needed for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Initial layout
     *
     * @return layout id, <code>0</code> to set no content view
     */
    protected abstract int initLayout(Bundle savedInstanceState);

    /**
     * 接收传入的数据
     */
    protected abstract void receiveData(Intent intent);

    /**
     * 初始化各个View及其他重要组件
     */
    protected abstract void initComp(Bundle savedInstanceState);

    /**
     * 恢复数据
     */
    protected abstract void restoreData(Intent intent);

    /**
     * 初始化数据
     */
    protected abstract void initData(Intent intent);
}
