/*
 * Runs a city-and-country search through GlobalSearchApis and reports the outcome to a
 * GlobalCityCallback on the main thread. Unlike GlobalCItyManager, it consults no cache and checks
 * no connectivity first. The request runs on a new thread, and its subscription joins the caller's
 * CompositeSubscription so it can be cancelled with the rest. Results are reported with the
 * GLOBALCOUNTRY tag even when they contain cities.
 */
package com.dalmelor.silknets.common.picker.model;

import android.content.Context;

import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GlobalSearchManager {
    private Context mContext;
    private GlobalSearchApis mCountryApi;
    private CompositeSubscription mCompositeSubscription;
    private GlobalCItyManager.GlobalCityCallback listener;


    public GlobalSearchManager(Context mContext, CompositeSubscription mCompositeSubscription, GlobalCItyManager.GlobalCityCallback listener) {
        this.mContext = mContext;
        this.mCompositeSubscription = mCompositeSubscription;
        mCountryApi = new GlobalSearchApis();
        this.listener = listener;
    }

    public void searchCityAndCountry(String str){

        Subscription  subscription = mCountryApi.searchInfo(str)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CityInfoBean>>(){
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Transport errors reach the listener and also show a toast; the failure
                        // path in onNext shows no toast.
                        if(listener != null ){
                            listener.onError();
                        }
                        LogUtils.e("//","onError: "+e);
                        ToastUtils.ShowInShort(mContext,"数据加载失败,请检查网络后重试");;
                    }
                    @Override
                    public void onNext(List<CityInfoBean> countries) {

                        // Null and empty results both go to onError, so a search with no hits
                        // looks the same to the listener as an HTTP or parse failure inside
                        // searchInfo.
                        if (countries != null && countries.size()>0) {
                            if(listener != null ){
                                listener.onSuccess(GlobalCItyManager.GlobalCityCallback.GLOBALCOUNTRY,countries);
                            }
                        }else{
                            if(listener != null ){
                                listener.onError();
                            }
                        }
                    }
                });

        mCompositeSubscription.add(subscription);

    }


}
