/*
 * Hosts the message-center pages in one PageManager container, starting with NotificationFragment.
 * setTitle switches the title-bar text between the message center and the notification list. The
 * title-bar back button and the system back key both go through goBack, which pops one page or
 * finishes the activity when nothing is left.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.personal.fragment.NotificationFragment;

/**
 * 消息中心：在一个容器中承载消息中心与通知列表两页，返回键按页面栈逐页返回。
 */
public class NotifiPushActivity extends BaseActivity {

    /**
     * Fragments are shown inside R.id.frame_notification.
     */
    public PageManager mPageManager = new PageManager(NotifiPushActivity.this, R.id.frame_notification);
    /**
     * Set in initComp; it is null before that, which is why setTitle checks it.
     */
    private TextView txtTitleContent;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_notifi_push;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        txtTitleContent = (TextView) findViewById(R.id.txt_title_content);
        findViewById(R.id.ll_back_layout).setOnClickListener(this);
        mPageManager.switchFragment(NotificationFragment.class, null, 1);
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

    /**
     * true：消息中心，false：通知列表
     */
    public void setTitle(boolean isNotificationCenter) {
        // Calls made before initComp are ignored.
        if (txtTitleContent != null) {
            txtTitleContent.setText(isNotificationCenter ? "消息中心" : "通知");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                goBack();
                break;
        }
    }

    /**
     * 返回：页面栈中没有可返回的页面时关闭
     */
    public void goBack() {
        // goBack(null) returns true when a page was popped. false means nothing was left, so the
        // stack is cleared and the activity finishes.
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
}
