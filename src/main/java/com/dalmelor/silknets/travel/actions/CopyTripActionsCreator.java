/*
 * Posts trip-copy actions and runs bookmark check and collect requests through BookMarkApis,
 * turning each result or error into a TravelAction. Requests subscribe on a new thread and deliver
 * on the Android main thread, so postAction is called from the main thread. onCreate builds the
 * composite subscription that onDestroy passes to RxJavaUtils.unsubscribe.
 */
package com.dalmelor.silknets.travel.actions;

import com.dalmelor.silknets.base.actions.ActionsCreator;
import com.dalmelor.silknets.common.apis.BookMarkApis;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.RxJavaUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.bean.Trip;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 复制行程页面的action creator
 */
public class CopyTripActionsCreator extends ActionsCreator {
    private static final String TAG = "CopyTripActionsCreator";
    /**
     * Created in onCreate, so it stays null until that hook has run.
     */
    private CompositeSubscription mCompositeSubscription;
    private BookMarkApis mBookMarkApis = new BookMarkApis();

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        RxJavaUtils.unsubscribe(mCompositeSubscription);
    }

    public void saveTrip(Trip trip) {
        postAction(new TravelAction(TravelActionType.SaveTrip, trip));
    }

    public void copyTrip() {
        postAction(new TravelAction(TravelActionType.CopyTrip, null));
    }

    public void checkBookMark(String token, String type, String id) {
        // When StringUtils.isEmpty reports the token empty, the method logs and returns with no
        // request sent and no action posted.
        if (StringUtils.isEmpty(token)) {
            LogUtils.e(TAG, "token is null");
            return;
        }

        Map<String, Object> para = new HashMap<String, Object>();
        para.put("type", type);
        para.put("id", id);
        // Because of observeOn, every onNext and onError below runs on the main thread.
        mBookMarkApis.checkBookMark(token, para)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "checkBookMark()#onError");
                        e.printStackTrace();
                        // A failure posts CheckFavoriteErr with a null payload instead of a
                        // Boolean.
                        postAction(new TravelAction(TravelActionType.CheckFavoriteErr, null));
                    }

                    @Override
                    public void onNext(Boolean bookmark) {
                        // The Boolean from the API becomes the CheckFavorite payload as it is.
                        postAction(new TravelAction(TravelActionType.CheckFavorite, bookmark));
                    }
                });
    }

    public void collectBookMark(String token, String type, String id) {
        Map<String, Object> para = new HashMap<String, Object>();
        para.put("type", type);
        // Unlike checkBookMark, the collect request sends the item id under the key typeId rather
        // than id.
        para.put("typeId", id);
        mBookMarkApis.collect(token, para)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "collectBookMark()#onError");
                        e.printStackTrace();
                        // An error posts CollectFavoriteErr with no payload, while a result posts
                        // CollectFavorite carrying the Boolean.
                        postAction(new TravelAction(TravelActionType.CollectFavoriteErr, null));
                    }

                    @Override
                    public void onNext(Boolean bookmark) {
                        postAction(new TravelAction(TravelActionType.CollectFavorite, bookmark));
                    }
                });
    }

}
