/*
 * Base activity that hides the title bar, turns on Umeng page-duration tracking, sets the layout
 * returned by initLayout and binds views with ButterKnife before initComp runs. onResume and
 * onPause report the session to Umeng in pairs. Subclasses can subscribe to a tagged RxBus stream
 * with registerRxBus, and events are delivered on the main thread to onStoreChange. The registered
 * observable is kept in a field so that unregisterRxBus can hand it back to RxBusTag when the
 * activity exits.
 */
package com.dalmelor.silknets.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.common.bus.RxBusTag;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 基础Activity
 *
 */
public abstract class FluxActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";


    /**
     * Observable from the latest registerRxBus call; unregisterRxBus gives this exact instance
     * back to RxBusTag.
     */
    private Observable mObservable;
    /**
     * Holds the subscription made by registerRxBus; each call creates a new composite and replaces
     * this one.
     */
    private CompositeSubscription mComposiSub;

    /**
     * 初始化各个View及其他重要组件
     */
    protected abstract void initComp(Bundle savedInstanceState);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The feature must be requested before setContentView, which is why it runs before
        // initLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        MobclickAgent.openActivityDurationTrack(true);
        int ViewId = initLayout(savedInstanceState);

        // A layout id of 0 or less skips setContentView, ButterKnife binding and initComp, so
        // initComp only runs once a content view exists.
        if (ViewId > 0) {
            setContentView(ViewId);
            ButterKnife.bind(this);
            initComp(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.openActivityDurationTrack(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }




    /**
     * Initial layout
     *
     * @param savedInstanceState the last state
     * @return layout view id, return <code>0</code> to set no content view
     */
    protected abstract int initLayout(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData(Intent savedInstanceState);

    /**
     * 恢复视图
     */
    protected abstract void refreshView(Intent intent);

    /**
     * 恢复数据
     */
    protected abstract void recoveryData(Intent savedInstanceState);

    /**
     * RxBus消息回调
     */
    protected abstract void onStoreChange(Object eventModel);

    /**
     * 注册apk内部的RxBus,使用时注意在所在类退出时候调用unregisterRxBus方法退订
     *
     */
    public void registerRxBus(@NonNull String eventTag, @NonNull Class clz) {
        // Both fields are overwritten on each call, so after two registrations only the second
        // observable can be unregistered.
        mComposiSub = new CompositeSubscription();
        mObservable = RxBusTag.getInstance()
                .register(eventTag, clz);
        Subscription mSubscription = mObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error reaches subclasses as onStoreChange(null), so handlers
                        // must accept a null event.
                        onStoreChange(null);
                    }

                    @Override
                    public void onNext(Object o) {
                        onStoreChange(o);
                    }
                });
        mComposiSub.add(mSubscription);
    }

    /**
     * 退出时取消注册RxBus事件
     *
     */
    public void unregisterRxBus(String eventTag) {
        // Passes the observable saved by the last registerRxBus call, whichever tag it was
        // registered under.
        RxBusTag.getInstance()
                .unregister(eventTag, mObservable);
    }
}
