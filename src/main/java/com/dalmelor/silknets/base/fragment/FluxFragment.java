/*
 * Base fragment that builds its view once, binds it with ButterKnife, and feeds RxBusTag events
 * into onStoreChange. onCreateView caches mRootView, so initLayout, binding and iniComp run only
 * on the first view creation. refreshView runs after every onViewCreated. registerRxBus keeps one
 * bus registration at a time and delivers each event on the main thread.
 */
package com.dalmelor.silknets.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalmelor.silknets.common.bus.RxBusTag;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class FluxFragment extends Fragment
{

    protected View mRootView;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Holds the live subscription for the current bus registration; replaced on each
     * registerRxBus.
     */
    private CompositeSubscription mComposiSub;

    /**
     * Observable last returned by RxBusTag.register, kept so it can be handed back to unregister.
     */
    private Observable mObservable;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        mContext = activity;
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // When the fragment's view is recreated, the cached view is returned unchanged and none of
        // the setup hooks run again.
        if ( mRootView == null )
        {
            mRootView = initLayout(inflater, container, savedInstanceState);
            ButterKnife.bind(this, mRootView);
            iniComp(savedInstanceState);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the cached root is reused, so displayed
        // state is refreshed here.
        refreshView(savedInstanceState);

    }

    protected abstract View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void iniComp(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void refreshView(Bundle savedInstanceState);

    /**
     * Receives each bus event on the main thread, and null when the stream reports an error, so
     * implementations must handle null.
     */
    protected abstract void onStoreChange(Object changedObj);


    /**
     * 注册 RxBus
     *
     * @param bundleKey 事件标记
     * @param inClass   接收消息 class
     */
    public void registerRxBus(@NonNull String bundleKey, @NonNull Class inClass)
    {
        // Each call releases the previous subscription set and observable, so only the last
        // registration stays active.
        if ( mComposiSub != null )
        {
            mComposiSub.unsubscribe();
            RxBusTag.getInstance().unregister(bundleKey, mObservable);
        }
        mComposiSub = new CompositeSubscription();

        mObservable = RxBusTag.getInstance().register(bundleKey, inClass);

        Subscription subscription = mObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // An error is passed on as a null change, and the subscription receives no
                        // further events after onError.
                        onStoreChange(null);
                    }

                    @Override
                    public void onNext(Object obj)
                    {
                        onStoreChange(obj);
                    }
                });

        mComposiSub.add(subscription);
    }

    public void unregisterRxBus(String bundleKey)
    {
        // Uses the observable from the latest registration.
        RxBusTag.getInstance().unregister(bundleKey, mObservable);
    }


}
