/*
 * Loads the home recommendation data by starting two requests at once, one for picture choices and
 * one for destination recommendations, and zipping their results into one Bundle for the caller's
 * subscriber. Each destination entry is sorted into notes, trips or spots by the type of its first
 * recommended item. onCreate creates the CompositeSubscription, fetchRecommen adds to it, and
 * onDestroy unsubscribes it, so fetches must come between those two calls. When notes or spots is
 * empty, the subscriber gets a null Bundle through onNext, not an error.
 */
package com.dalmelor.silknets.home.actions;

import android.os.Bundle;

import com.dalmelor.silknets.base.actions.APIAdapter;
import com.dalmelor.silknets.common.apis.RecommenApis;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.RxJavaUtils;
import com.dalmelor.silknets.home.bean.Choices;
import com.dalmelor.silknets.home.bean.Recomments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * desc: 用于处理首页推荐模块的网络请求
 */
public class HomeAPIAdapter extends APIAdapter {

    private static final String TAG = "HomeAPIAdapter";

    /**
     * Holds the subscription of every fetch so that onDestroy can cancel pending requests; it is
     * null before onCreate.
     */
    private CompositeSubscription mCompositeSubscription;
    
    private RecommenApis mRecommenApis = new RecommenApis();
    
    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        RxJavaUtils.unsubscribe(mCompositeSubscription);
    }

    public void fetchRecommen(Subscriber<Bundle> subscriber) {
        // 用zip合并两个网络请求
        Observable<List<Choices>> observable1 = mRecommenApis.getRecommenPic().subscribeOn(Schedulers.newThread());
        // Both sources subscribe on new threads, so the two requests run at the same time. No
        // observeOn is applied, so the subscriber is called on a background thread.
        Observable<List<Recomments>> observable2 = mRecommenApis.getRecommenDest().subscribeOn(Schedulers.newThread());
        
        // zip waits for one result from each request before it combines them. An error in either
        // request goes to the subscriber's onError.
        final Subscription subscription = Observable.zip(observable1, observable2, new Func2<List<Choices>, List<Recomments>, Bundle>() {
                    @Override
                    public Bundle call(List<Choices> choicesList, List<Recomments> destList) {
                        // Stays null unless both required categories are filled.
                        Bundle b = null;

                        List<Recomments> tempNotesList = new ArrayList<Recomments>();
                        List<Recomments> tempSpotList = new ArrayList<Recomments>();
                        List<Recomments> tempTripList = new ArrayList<Recomments>();
                        // 对目的地接口返回的各数据进行分类
                        if (ListUtils.NotEmpty(destList)) {
                            for (Recomments d : destList) {
                                // Entries with an empty recommendedItems list go into no category.
                                if (ListUtils.NotEmpty(d.recommendedItems)) {
                                    // Comparing from the constant side handles a null type, and a
                                    // null type falls through to spots.
                                    if ("note".equals(d.recommendedItems.get(0).getType())) {
                                        tempNotesList.add(d);
                                    } else if ("trip".equals(d.recommendedItems.get(0).getType())) {
                                        tempTripList.add(d);
                                    } else {
                                        tempSpotList.add(d);
                                    }
                                }
                            }
                        }

                        // Example: 2 note entries, 0 spot entries and 1 trip entry give a null
                        // Bundle. Trips and choices may be empty.
                        if (ListUtils.NotEmpty(tempNotesList) && ListUtils.NotEmpty(tempSpotList)) {
                            b = new Bundle();

                            b.putSerializable("notes", (Serializable) tempNotesList);
                            b.putSerializable("spots", (Serializable) tempSpotList);
                            b.putSerializable("choices", (Serializable) choicesList);
                            b.putSerializable("trips", (Serializable) tempTripList);
                        }
                        
                        return b;
                    }
                }).subscribe(subscriber);
        // 添加订阅关系
        mCompositeSubscription.add(subscription);
    }
}
