/*
 * Base activity for screens built from support-library fragments, with the same setup as
 * FluxActivity except that the title bar is left in place. onCreate turns on Umeng page-duration
 * tracking, sets the layout from initLayout, binds ButterKnife and then calls initComp, while
 * onResume and onPause report the session to Umeng. registerRxBus subscribes to a tagged RxBusTag
 * stream and delivers events on the main thread to onStoreChange. It keeps the observable so that
 * unregisterRxBus can return it.
 */
package com.dalmelor.silknets.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.common.bus.RxBusTag;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 基础Activity,V4包Fragment专用
 *
 */
public abstract class FluxFragmentActivityV4 extends AppCompatActivity {


    /**
     * Observable from the most recent registerRxBus call, needed later by unregisterRxBus.
     */
    private Observable mObservable;
    /**
     * Replaced by a fresh composite on every registerRxBus call.
     */
    private CompositeSubscription mComposiSub;

    /**
     * 初始化各个View及其他重要组件
     */
    protected abstract void initComp(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobclickAgent.openActivityDurationTrack(true);
        int ViewId = initLayout(savedInstanceState);

        // Returning 0 from initLayout skips the content view, view binding and initComp
        // altogether.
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
        // Calling this again overwrites both fields, so only the newest registration stays
        // reachable for unregistering.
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
                        // Errors are turned into a null event rather than passed on, so
                        // onStoreChange must handle null.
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
        // Uses the stored observable rather than looking it up by tag, so it must follow a
        // registerRxBus call.
        RxBusTag.getInstance()
                .unregister(eventTag, mObservable);
    }

}
