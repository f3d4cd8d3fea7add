/*
 * Keeps one result list per search type for the result screen and refills them from SearchApis. A
 * GetMoreSearchReslt action carries a Bundle with page, size, type and query. The answer arrives
 * on the main thread, replaces the list for that type, and emitStoreChange tells listeners to read
 * getSimpleTypeResult, getStatus and getResultPage. A SearchFilterNote action keeps its query and
 * subscribes to RequestFilter bus events, and each event reloads the first note page with that
 * filter. Subscriptions live in a composite created by onCreate, so onCreate must run before any
 * action, and onDestroy cancels them all.
 */
package com.dalmelor.silknets.search.stores;

import android.content.Context;
import android.os.Bundle;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.common.apis.SearchApis;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.RxJavaUtils;
import com.dalmelor.silknets.search.actions.SearchActionType;
import com.dalmelor.silknets.search.activity.SearchResultActivity;
import com.dalmelor.silknets.search.bean.RequestFilter;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.interfaces.SearchStatus;
import com.dalmelor.silknets.search.interfaces.SearchType;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * app内的搜索
 */
public class SearchResultStore extends Store {
    private static final String TAG = "SearchResultStore";
    /**
     * Created in onCreate and holding both the search and the bus subscriptions, so onDestroy ends
     * them together; an action handled before onCreate would call add() on null.
     */
    private CompositeSubscription mCompositeSubscription;
    private SearchApis mSearchApis = new SearchApis();

    /**
     * Each list starts empty and is then replaced by the whole answer list for its type, so
     * getSimpleTypeResult hands out the very list object the store keeps.
     */
    private List<SearchResult> tripList = new ArrayList<>();
    private List<SearchResult> destList = new ArrayList<>();
    private List<SearchResult> noteList = new ArrayList<>();
    private List<SearchResult> spotList = new ArrayList<>();
    private List<SearchResult> foodList = new ArrayList<>();
    private List<SearchResult> shopList = new ArrayList<>();
    private List<SearchResult> entaList = new ArrayList<>();

    /**
     * Stays 0 until the first answer or error, which getStatus reports as -1; an empty answer
     * leaves it at its previous value.
     */
    private int mSearchStatus;//搜索状态
    private int mResultPage = 1;//所得结果的页码
    /**
     * Shared by both action paths: GetMoreSearchReslt overwrites it with the bundle's query, and
     * later filter events write their filter into whatever query is held at that moment.
     */
    private SearchQuery query;
    public SearchResultStore(Context context, String tag) {
        super(context, tag);
    }

    @Override
    protected StoreChangeEvent getChangeEvent() {
        return new SearchChangeEvent();
    }

    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case SearchActionType.GetMoreSearchReslt://在app内搜索
                queryForSearchApp(action);
                break;
            // The query is stored first so the bus listener registered next has something to
            // filter; while query is null, every RequestFilter event is ignored.
            case SearchActionType.SearchFilterNote:
                query =  (SearchQuery) action.getData();
                registRxBusByFilter();
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCompositeSubscription = new CompositeSubscription();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending searches and the filter listener, so no callback emits a change after
        // the store is gone.
        RxJavaUtils.unsubscribe(mCompositeSubscription);
    }
    /**
     * 在app内搜索
     * @param action
     */
    private void queryForSearchApp(final Action action) {
        Bundle bundle = (Bundle) action.getData();
        // Missing keys fall back to page 1, size 1 and type -1; type -1 matches no case below, so
        // a non-empty answer then updates only the page and the status.
        int page = bundle.getInt("page", 1);
        int size = bundle.getInt("size", 1);
        int type = bundle.getInt("type", -1);
        query = (SearchQuery) bundle.getSerializable("query");
        getMoreSearchResult(page, size, query, type);
    }
    /**
     * app内搜索
     * @param page
     * @param size
     * @param query
     * @param type
     */
    private void getMoreSearchResult(final int page, final int size, SearchQuery query, final int type) {
        // The request runs on a new thread and the callbacks come back on the main thread, so the
        // lists, page and status only change on the main thread.
        Subscription Resultsubscribe = mSearchApis.search(page, size, query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<List<SearchResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error changes only the status; the lists and the page keep what the
                        // last answer left.
                        mSearchStatus = SearchStatus.StatusSearchError;
                        emitStoreChange();
                    }

                    @Override
                    public void onNext(List<SearchResult> results) {
                        // Recorded before the emptiness check, so an empty answer still moves the
                        // page; for example, a page 3 request answered with nothing leaves
                        // getResultPage at 3.
                        mResultPage = page;
                        if(results != null && results.size()>0){
                            switch (type){
                                // City and Country answers are not stored, so those types always
                                // read back as an empty list.
                                case SearchType.City:

                                    break;
                                case SearchType.Country:

                                    break;
                                case SearchType.Dest:
                                    destList = results;
                                    break;
                                case SearchType.Entertaining:
                                    entaList = results;

                                    break;
                                case SearchType.Food:
                                    foodList = results;
                                    break;
                                case SearchType.Note:
                                    noteList = results;
                                    break;
                                case SearchType.Shop:
                                    shopList = results;
                                    break;
                                case SearchType.Spot:
                                    spotList = results;
                                    break;
                                case SearchType.Trip:
                                    tripList = results;
                                    break;
                            }
                            mSearchStatus = SearchStatus.StatusSearchSuccess;
                        } else {
                            // An empty answer clears every type's list, not only the requested
                            // one, and leaves mSearchStatus unchanged; a Food request answered
                            // with nothing also empties tripList and noteList.
                            tripList.clear();
                            destList.clear();
                            noteList.clear();
                            spotList.clear();
                            foodList.clear();
                            shopList.clear();
                            entaList.clear();
                        }
                        emitStoreChange();
                    }
                });
        mCompositeSubscription.add(Resultsubscribe);
    }
    /**
     * 搜索状态
     * @return
     */
    public int getStatus() {
        // Maps the initial 0 to -1 so callers can tell that nothing has finished yet; every
        // SearchStatus code is positive.
        return mSearchStatus > 0 ? mSearchStatus : -1;
    }

    /**
     * Page of the last answered request, also of a filter reload that the fragment did not ask for.
     */
    public int getResultPage() {
        return mResultPage;
    }

    /**
     * 返回各相关结果
     * @param type
     * @return
     */
    public List<SearchResult> getSimpleTypeResult(int type){
       // Starts as a fresh empty list, so City, Country and any unknown type get an empty list
       // rather than null; other types get the store's own list, and changes a caller makes show
       // up there until the next answer replaces it.
       List<SearchResult> searchResults = new ArrayList<>();
        switch (type){
            case SearchType.City:

                break;
            case SearchType.Country:

                break;
            case SearchType.Dest:
                searchResults = destList;
                break;
            case SearchType.Entertaining:
                searchResults = entaList;

                break;
            case SearchType.Food:
                searchResults = foodList;
                break;
            case SearchType.Note:
                searchResults = noteList;
                break;
            case SearchType.Shop:
                searchResults = shopList;
                break;
            case SearchType.Spot:
                searchResults = spotList;
                break;
            case SearchType.Trip:
                searchResults = tripList;
                break;
        }
        return searchResults;
    }

    public void registRxBusByFilter() {

        Subscription subscribe = RxBus.getDefault().toObserverable(RequestFilter.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<RequestFilter>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // After onError this subscriber receives no further filter events unless
                    // registRxBusByFilter runs again.
                    LogUtils.d(TAG, "register()Error");
                    e.printStackTrace();

                }

                @Override
                public void onNext(RequestFilter requestFilter) {
                    if(requestFilter != null && query != null) {
                        // Writes the filter into the held query object itself, then reloads page 1
                        // with size 10 as a Note search, so the answer lands in noteList.
                        query.filter = requestFilter;
                        getMoreSearchResult(1 , 10, query, SearchType.Note);
                        // The filter panel is hidden only when the store's context is a
                        // SearchResultActivity; with any other context the reload still runs.
                        if (getContext() instanceof SearchResultActivity) {
                            ((SearchResultActivity) getContext()).hideFilter();
                        }
                    }
                }
            });
        mCompositeSubscription.add(subscribe);
    }
}
