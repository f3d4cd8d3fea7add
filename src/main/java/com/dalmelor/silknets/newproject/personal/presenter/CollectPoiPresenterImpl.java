/*
 * Loads a paged list of collected items for one type and pushes each page to the attached view.
 * getDatas resets paging and fetches the first page. loadMoreDatas fetches the next page for the
 * type last passed to getDatas. Both go through getCollectList and share the pageNum counter.
 * Every request is kept in one CompositeSubscription that dettach cancels, and onAttact must come
 * first because every load calls the view directly.
 */
package com.dalmelor.silknets.newproject.personal.presenter;

import com.dalmelor.silknets.newproject.api.CollectListApi;
import com.dalmelor.silknets.newproject.bean.CollectItemBean;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CollectPoiPresenterImpl implements CollectPoiContact.CollectPoiPresenter<CollectPoiContact.CollectPoiView> {
    private CollectPoiContact.CollectPoiView view;
    /**
     * Next page to request: it starts at 1 and rises by one for each page that arrives.
     */
    private int pageNum = 1;
    private int type = 0;
    private CompositeSubscription subscription = new CompositeSubscription();
    private CollectListApi collectListApi = new CollectListApi();

    @Override
    public void onAttact(CollectPoiContact.CollectPoiView view) {
        this.view = view;
    }

    @Override
    public void dettach() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (collectListApi != null) {
            collectListApi = null;
        }
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void getDatas(int type) {
        this.type = type;
        this.pageNum = 1;
        getCollectList(type);
    }

    @Override
    public void loadMoreDatas() {
        getCollectList(type);
    }

    @Override
    public void selectedView(int pageIndex) {
    }

    /**
     * The request is subscribed on a new thread and its results are delivered on the main thread,
     * where the view updates widgets.
     */
    private void getCollectList(int type) {
        view.showLoading();
        Subscription subscribe = collectListApi.getCollectDatas(type, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ArrayList<CollectItemBean>>() {
                    @Override
                    public void onCompleted() {
                        view.disLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.disLoading();
                        view.showError("网络异常");
                        // A failed page leaves pageNum unchanged, so the next load-more asks for
                        // the same page again.
                        view.errorDatas();
                    }

                    @Override
                    public void onNext(ArrayList<CollectItemBean> collectItemBeen) {
                        // Page 1 replaces the list and later pages append. For example, after
                        // getDatas the first response goes to bindDatas and pageNum becomes 2, so
                        // the next loadMoreDatas requests page 2 and appends it.
                        if (pageNum == 1) {
                            view.bindDatas(collectItemBeen);
                        } else {
                            view.bindMoreDatas(collectItemBeen);
                        }
                        pageNum++;
                    }
                });
        subscription.add(subscribe);
    }
}
