/*
 * Fetches POI lists for a type, search text and city and passes them to the attached view on the
 * main thread. Type 0 reads a top list for the city. Other types run a paged search whose counter
 * PageNum is set by the first load and advanced by each load-more. Each load also updates the
 * presenter's list in datas, which selectedView later copies to the view. All requests join one
 * CompositeSubscription, which dettach clears.
 */
package com.dalmelor.silknets.newproject.poi.presenter;

import android.content.Context;

import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.newproject.api.PoiMapApi;
import com.dalmelor.silknets.newproject.bean.PoiMapItemBean;
import com.dalmelor.silknets.newproject.poi.contact.PoiMapContact;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the accumulated list in datas so selectedView can rebind it when the page changes. It is
 * the presenter's own copy: the views append each page to their own lists.
 */
public class PoiMapPresneterImpl implements PoiMapContact.PoiMapPresenter {
    private static final String TAG = "//";
    private Context mContext;
    private CompositeSubscription subscription;
    private PoiMapContact.PoiMapView<List<PoiMapItemBean>> view;
    /**
     * Next page for a load-more of a non-zero type. getDatas sets it to 31, and each page received
     * adds one.
     */
    private int PageNum;
    private final PoiMapApi poiMapApi;
    private List<PoiMapItemBean> datas;

    public PoiMapPresneterImpl(Context context) {
        mContext = context;
        subscription = new CompositeSubscription();
        poiMapApi = new PoiMapApi();
    }

    @Override
    public void onAttact(PoiMapContact.PoiMapView view) {
        this.view = view;
    }

    @Override
    public void dettach() {
        // clear cancels pending requests but, unlike unsubscribe, leaves the composite usable, so
        // a presenter attached again after dettach can still load.
        subscription.clear();
        view = null;
    }

    @Override
    public void getDatas(int sType, String searchStr, String searchCity) {
        // The loading dialog is hidden in onCompleted or onError of whichever branch runs.
        view.showLoading();
        Subscription subscribe;
        // type 0 loads the top list
        if (sType == 0) {
            subscribe = poiMapApi.getTopDatas(searchCity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<List<PoiMapItemBean>>() {
                        @Override
                        public void onCompleted() {
                            view.disLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.disLoading();
                            // A failed first load shows only the message; load-more failures also
                            // call errorDatas.
                            view.showError("网络异常");
                        }

                        @Override
                        public void onNext(List<PoiMapItemBean> poiMapItemBeen) {
                            // datas is replaced rather than appended, so a new load discards
                            // earlier pages; the view receives the original list, not this copy.
                            datas = new ArrayList<PoiMapItemBean>(poiMapItemBeen);
                            view.bindDatas(poiMapItemBeen);
                        }
                    });
        } else {
            // The first search passes 300 and 1 to the API, while load-more passes 10 and the
            // current PageNum.
            subscribe = poiMapApi.getPoiDatas(300,1, searchStr, searchCity, sType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<List<PoiMapItemBean>>() {
                        @Override
                        public void onCompleted() {
                            view.disLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.disLoading();
                            view.showError("网络异常");
                        }

                        @Override
                        public void onNext(List<PoiMapItemBean> poiMapItemBeen) {
                            LogUtils.e(TAG, "onNext: " + (poiMapItemBeen == null ? "null" : poiMapItemBeen.size()));
                            // After a first search, load-more requests pages 31, 32, 33 and so on,
                            // one per page received; a type 0 load never changes PageNum.
                            PageNum = 31;
                            datas = new ArrayList<PoiMapItemBean>(poiMapItemBeen);
                            view.bindDatas(poiMapItemBeen);
                        }
                    });
        }
        // Kept in the composite so dettach can cancel it.
        subscription.add(subscribe);
    }

    @Override
    public void loadMoreDatas(int sType, String searchStr, String searchCity) {
        view.showLoading();
        Subscription subscribe;
        if (sType == 0) {
            // Type 0 does not page: load-more fetches the same top list again, which is already
            // shown, so nothing is appended and the view is told the list has ended.
            subscribe = poiMapApi.getTopDatas(searchCity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<List<PoiMapItemBean>>() {
                        @Override
                        public void onCompleted() {
                            view.disLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.disLoading();
                            view.showError("网络异常");
                            view.errorDatas();
                        }

                        @Override
                        public void onNext(List<PoiMapItemBean> poiMapItemBeen) {
                            view.bindMoreDatas(new ArrayList<PoiMapItemBean>());
                        }
                    });
        } else {
            subscribe = poiMapApi.getPoiDatas(10,PageNum, searchStr, searchCity, sType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<List<PoiMapItemBean>>() {
                        @Override
                        public void onCompleted() {
                            view.disLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.disLoading();
                            view.showError("网络异常");
                            // errorDatas lets the view end its load-more state on failure.
                            view.errorDatas();
                        }

                        @Override
                        public void onNext(List<PoiMapItemBean> poiMapItemBeen) {
                            // PageNum advances even for an empty page, so the next load-more asks
                            // for the following page instead of repeating this one.
                            PageNum++;
                            // A null or empty page adds nothing to datas but is still passed to
                            // bindMoreDatas.
                            if(poiMapItemBeen !=null && poiMapItemBeen.size() >0){
                                datas.addAll(poiMapItemBeen);
                            }
                            view.bindMoreDatas(poiMapItemBeen);
                        }
                    });
        }
        subscription.add(subscribe);
    }

    @Override
    public void selectedView(int pageIndex) {
        // datas may be null if no load has completed yet. The view gets a copy, since it appends
        // its later pages itself.
        view.changeViewBindDatas(pageIndex, datas == null ? null : new ArrayList<PoiMapItemBean>(datas));
    }
}
