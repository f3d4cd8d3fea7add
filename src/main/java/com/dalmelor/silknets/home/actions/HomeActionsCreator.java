/*
 * Turns home recommendation requests into posted HomeActions. fetchRecommenByServer subscribes to
 * the adapter's combined fetch. It posts ReceiveRecommen with the Bundle, or
 * GetRecommenByServerErr when the fetch fails or the Bundle is null. fetchRecommen posts
 * ReadRecommen at once with no data. onCreate and onDestroy pass through to the adapter, so
 * onCreate has to run before any fetch.
 */
package com.dalmelor.silknets.home.actions;

import android.content.Context;
import android.os.Bundle;

import com.dalmelor.silknets.base.actions.ActionsCreator;
import com.dalmelor.silknets.common.utils.LogUtils;

import rx.Subscriber;

/**
 * desc: 首页Action的创建者
 */
public class HomeActionsCreator extends ActionsCreator {

    private static final String TAG = "HomeActionsCreator";
    
    /** 处理首页-推荐相关的网络请求 */
    private HomeAPIAdapter mApiAdapter = new HomeAPIAdapter();

    @Override
    public void onCreate() {
        mApiAdapter.onCreate();
    }

    @Override
    public void onDestroy() {
        mApiAdapter.onDestroy();
    }
    
    public void fetchRecommenByServer() {
        mApiAdapter.fetchRecommen(new Subscriber<Bundle>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "fetchRecommenByServer()#onError");
                e.printStackTrace();
                
                HomeAction a1 = new HomeAction(HomeAction.GetRecommenByServerErr, null);
                postAction(a1);
            }

            @Override
            public void onNext(Bundle b) {
                // A null Bundle means the response had no notes or no spots, and it is reported as
                // the same failure as an error.
                if (b != null) {
                    HomeAction a2 = new HomeAction(HomeAction.ReceiveRecommen, b);
                    postAction(a2);
                } else {
                    HomeAction a1 = new HomeAction(HomeAction.GetRecommenByServerErr, null);
                    postAction(a1);

                    LogUtils.e(TAG, "fetchRecommenByServer()# bundle is null");
                }
            }
        });
    }

    public void fetchRecommen (Context context) {
        // Posts ReadRecommen with no payload and makes no request.
        HomeAction homeAction = new HomeAction(HomeAction.ReadRecommen, null);
        postAction(homeAction);
    }
}
