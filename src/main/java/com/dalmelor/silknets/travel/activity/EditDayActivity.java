/*
 * Hosts ResultFragment inside frame_trip_list through a PageManager, passing on the bundle stored
 * under "data" in the launching intent. Back presses pop the PageManager's stack first and close
 * the activity only when nothing is left to pop. Touch events go first to registered
 * AcDispatchTouchEvent listeners, back key presses to a shown fragment that implements
 * LinstenKeyEvent, and a CloseEvent posted on EventBus finishes the screen.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.interfaces.LinstenKeyEvent;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.im.bean.CloseEvent;
import com.dalmelor.silknets.travel.fragment.ResultFragment;
import com.dalmelor.silknets.travel.interfaces.AcDispatchTouchEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditDayActivity extends BaseActivity {
    private static final String TAG = "EditDayActivity";
    public PageManager mPageManager;
    // 添加屏幕触摸分发事件的监听
    public List<AcDispatchTouchEvent> mAcDispatchTouchEventList = new ArrayList<>();
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so CloseEvent is received for the whole
        // life of the activity.
        EventBus.getDefault().register(this);
        // Turns off Umeng's automatic per-activity duration tracking for this screen.
        MobclickAgent.openActivityDurationTrack(false);
        return R.layout.activity_user_trip_list;
    }
    @Override
    protected void initComp(Bundle savedInstanceState) {
        // Created before initData because initData switches to the first fragment through it.
        mPageManager = new PageManager(this,R.id.frame_trip_list);
        initData(getIntent());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initData(Intent intent) {
        Bundle bundle=intent.getBundleExtra("data");
        // Without the bundle only a warning is logged and the frame stays empty.
        if(bundle==null)
            LogUtils.w(TAG,"bundle is null at initData()");
        else
            mPageManager.switchFragment(ResultFragment.class, bundle, 2);
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    public void onClick(View v) {

    }


    private void goBack(){
        boolean isBack=mPageManager.goBack(null);
        // false means nothing was popped, so the stack is cleared and the activity closes.
        if(!isBack){
            mPageManager.clearStack();
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (AcDispatchTouchEvent dispatchListener : mAcDispatchTouchEventList) {
            boolean dispatchTouchEventListener = dispatchListener.dispatchTouchEventListener(ev);
            if (dispatchTouchEventListener)
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment showFragment = mPageManager.getShowFragment();
        if (showFragment instanceof LinstenKeyEvent) {
            // Only the back key's down event is offered to the fragment; if it returns true, the
            // activity's own back handling is skipped.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
                boolean lisntenKeyDown = ((LinstenKeyEvent)showFragment).lisntenBackKeyDown(keyCode, event);
                if (lisntenKeyDown)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onEventMainThread(CloseEvent closeEvent) {
        finish();
    }
}
