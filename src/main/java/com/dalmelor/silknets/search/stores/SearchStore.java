/*
 * Backs the search entry screen with hot words, search history, full search results and an
 * autocomplete list, and opens the matching page when one of their items is clicked. onAction
 * dispatches each action. Requests go through SearchApis on a new thread and answer on the main
 * thread, where a field is replaced and emitStoreChange tells listeners to read the getters and
 * getStatus. Typed text arrives as EventSearchValue bus events once a GetAutoSearchResult action
 * has registered the listener, and each new text cancels the pending autocomplete request. Hot
 * words and history are read from ACache, and hot words are fetched from the server when none are
 * cached. onCreate must run before any action, and onDestroy ends all subscriptions.
 */
package com.dalmelor.silknets.search.stores;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.common.apis.SearchApis;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.utils.ACache;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.RxJavaUtils;
import com.dalmelor.silknets.search.actions.SearchActionType;
import com.dalmelor.silknets.search.activity.SearchActivity;
import com.dalmelor.silknets.search.bean.EventSearchValue;
import com.dalmelor.silknets.search.bean.HotWordBean;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.search.fragment.SearchResultFragment;
import com.dalmelor.silknets.search.interfaces.SearchStatus;
import com.dalmelor.silknets.search.interfaces.SearchType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchStore extends Store {
    private CompositeSubscription mCompositeSubscription;
    /**
     * Holds only the current autocomplete request, kept apart from mCompositeSubscription so it
     * can be cancelled on each keystroke without ending the bus listener.
     */
    private CompositeSubscription autoComposSub;
    private SearchApis mSearchApis = new SearchApis();

    /**
     * Hot words and history back the views whose positions ClickHotWordView and ClickHistoryView
     * send, so a position must be in range of the list as last emitted.
     */
    private List<HotWordBean> wordList = new ArrayList<>();
    private List<String> historyList = new ArrayList<>();//各历史
    private List<SearchResult> searchResultList = new ArrayList<>();//app内搜索
    private List<SearchResult> autoSearchList = new ArrayList<>();
    /**
     * Field initializers run after super(context, tag), so getContext() here sees whatever the
     * base constructor set.
     */
    private ACache mAcache = ACache.get(getContext().getApplicationContext());
    /**
     * Shared by full search and autocomplete: whichever request answers last decides it; it is 0
     * until then, which getStatus reads as -1.
     */
    private int mSearchStatus;//搜索状态
    /**
     * Last non-empty input text, or an empty string once the input is cleared; it is null before
     * any input event.
     */
    private String keyWord;
    public SearchStore(Context context, String tag) {
        super(context, tag);
    }

    @Override
    protected StoreChangeEvent getChangeEvent() {
        return new SearchChangeEvent();
    }

    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case SearchActionType.GetHotWord://获得热词
                getCachedHotWord();
                break;
            case SearchActionType.GetSearchHistory://获得各历史
                // History is reloaded from the cache synchronously, so the change can be emitted
                // right away.
                getSearchHistory();
                emitStoreChange();
                break;
            case SearchActionType.SearchResult://在app内搜索
                queryForSearchApp(action);
                break;
            case SearchActionType.ClickHotWordView://热词点击事件
                // The click actions carry a boxed Integer position; a null payload throws
                // NullPointerException on unboxing.
                int position = (Integer) action.getData();
                clickHotWord(position);
                break;
            case SearchActionType.ClickHistoryView://历史点击事件
                int position1 = (Integer) action.getData();
                clickHistory(position1);
                break;
            case SearchActionType.ClearHistory://清空历史
                // Listeners are told of a change even when clearHistroy found nothing to clear.
                clearHistroy();
                emitStoreChange();
                break;
            case SearchActionType.ClickAutoView: //自动联想列表点击事件
                int position2 = (Integer) action.getData();
                clickAutoListview(position2);

                break;
            case SearchActionType.GetAutoSearchResult://注册监听
                // Autocomplete only runs after this action, because input events reach the store
                // through the bus listener it registers.
                registRxbus();
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCompositeSubscription = new CompositeSubscription();
        // Both composites must exist before any action, because every request and listener is
        // added to one of them.
        autoComposSub = new CompositeSubscription();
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
        RxJavaUtils.unsubscribe(mCompositeSubscription);
        RxJavaUtils.unsubscribe(autoComposSub);
    }

    /**
     * 获得缓存热词
     */
    private void getCachedHotWord() {
        // The cached hot words replace the contents of wordList; when nothing is cached they come
        // from the server instead.
        if (mAcache.getAsJSONArray("hotWord") != null) {
            wordList = new ArrayList<>();
            try {
                JSONArray jsonArray = mAcache.getAsJSONArray("hotWord");
                // A JSONException stops the loop, so words after a bad entry are not loaded.
                for (int i = 0; i < jsonArray.length(); i++) {
                    wordList.add(GsonUtils.changeGsonToBean(jsonArray.get(i).toString(), HotWordBean.class));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            emitStoreChange();
        } else {
            getHotWordFromServer();
        }
    }

    /**
     * 获得线上热词
     */
    private void getHotWordFromServer() {
        // Fetched on a new thread and delivered on the main thread. wordList is replaced only by a
        // non-null answer, and a change is emitted on completion or on error, so after a failure
        // listeners see the previous words.
        Subscription subscribeHotWord = mSearchApis.hotWord(getContext().getApplicationContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<List<HotWordBean>>() {
                    @Override
                    public void onCompleted() {
                        emitStoreChange();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitStoreChange();
                    }

                    @Override
                    public void onNext(List<HotWordBean> hotWordBeen) {
                        if (hotWordBeen != null) {
                            wordList = hotWordBeen;
                        }
                    }
                });
        mCompositeSubscription.add(subscribeHotWord);
    }

    /**
     * 获得历史搜索数据
     */
    public void getSearchHistory() {
        // Cleared first so repeated loads don't append duplicates. A missing cache entry leaves
        // the list empty, and an entry that fails to read is skipped on its own while the rest
        // still load.
        historyList.clear();
        ACache aCache = com.dalmelor.silknets.common.utils.ACache.get(getContext().getApplicationContext());
        JSONArray jsonarray = aCache.getAsJSONArray("search_history");
        if (jsonarray != null) {
            for (int i = 0; i < jsonarray.length(); i++) {
                try {
                    String history = jsonarray.getString(i);
                    if (history != null) {
                        historyList.add(history);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * 在app内搜索
     * @param action
     */
    private void queryForSearchApp(final Action action) {
        Bundle bundle = (Bundle) action.getData();
        // Missing keys fall back to page 1 and size 1.
        int page = bundle.getInt("page", 1);
        int size = bundle.getInt("size", 1);
        SearchQuery query = (SearchQuery) bundle.getSerializable("query");
        getSearchResult(page, size, query);
    }
    /**
     * 在app内搜索（加载更多）
     * @param page 页数
     * @param size 页面数据量
     * @param query app搜索的内容
     */
    private void getSearchResult(final int page, final int size, SearchQuery query) {
        Subscription subscribe = mSearchApis.search(page, size, query).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<List<SearchResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSearchStatus = SearchStatus.StatusSearchError;
                        emitStoreChange();
                    }

                    @Override
                    public void onNext(List<SearchResult> searchResults) {
                        // A non-empty answer replaces searchResultList and sets success; an empty
                        // one sets NoResult but keeps the previous results, so getSearchResult
                        // still returns the last non-empty list.
                        if(searchResults !=null && searchResults.size() > 0) {
                            mSearchStatus = SearchStatus.StatusSearchSuccess;
                            searchResultList = searchResults;
                        } else {
                            mSearchStatus = SearchStatus.StatusSearchNoResult;
                        }
                        emitStoreChange();
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * 自动联想的搜索
     * @param page 页数
     * @param size 数据量
     * @param query 获得搜索内容
     */
    private void getAutoSearchResult(final int page, final int size, SearchQuery query) {
        // Added to autoComposSub so the next keystroke can cancel it; onNext and onCompleted both
        // emit, so one answer produces two change events.
        Subscription subscribe = mSearchApis.search(page, size, query).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<List<SearchResult>>() {
                    @Override
                    public void onCompleted() {
                        emitStoreChange();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSearchStatus = SearchStatus.StatusSearchError;
                        emitStoreChange();
                    }

                    @Override
                    public void onNext(List<SearchResult> searchResults) {
                        if(searchResults !=null && searchResults.size() > 0) {
                            autoSearchList = searchResults;
                            mSearchStatus = SearchStatus.StatusAutoListShow;
                        } else {

                            // An empty answer hides the list but keeps the old autoSearchList
                            // entries, which clickAutoListview still indexes.
                            mSearchStatus = SearchStatus.StatusAutoListHidden;
                        }
                        emitStoreChange();
                    }
                });
        autoComposSub.add(subscribe);
    }

    /**
     * 清空历史
     */
    private void clearHistroy() {
        // Writes an empty JSON array over the cached history so getSearchHistory later reads
        // nothing. This is skipped when the list is empty, so if history was never loaded with
        // GetSearchHistory, the cache keeps its entries.
        if (!historyList.isEmpty()) {
            historyList.clear();
            JSONArray jsonArray = new JSONArray(historyList);
            mAcache.put("search_history", jsonArray);//缓存数据
        }
    }

    /**
     * 热词点击事件
     * @param position
     */
    private void clickHotWord(int position) {
        // Opens SearchResultFragment through the activity's page manager with the word as
        // searchValue. The context must be a SearchActivity and position must index wordList, or a
        // ClassCastException or IndexOutOfBoundsException is thrown.
        Bundle bundle = new Bundle();
        bundle.putString("searchValue", wordList.get(position).word);
        ((SearchActivity) getContext()).mPageManager.switchFragment(SearchResultFragment.class, bundle, 2);
    }

    /**
     * 各历史点击事件
     * @param position
     */
    private void clickHistory(int position) {
        // Same as clickHotWord, with the history entry at position as the search value.
        Bundle bundle = new Bundle();
        bundle.putString("searchValue", historyList.get(position));
        ((SearchActivity) getContext()).mPageManager.switchFragment(SearchResultFragment.class, bundle, 2);
    }

    /**
     * 自动联想集合点击事件:
     * 0.国家
     * 1.城市
     * 2.游记
     * 4.其他（行程除外）
     * @param position
     */
    private void clickAutoListview(int position) {
        // The result's type string picks a page code: country gives 0, city 1, note 2, trip
        // nothing, and every other type 4, so a spot or food result opens the POI details page. A
        // null type throws NullPointerException.
        if(autoSearchList.get(position).getType().equals(SearchType.country)){
            switchToOtherPage(0, position);
        } else if(autoSearchList.get(position).getType().equals(SearchType.city)){
            switchToOtherPage(1, position);
        } else if(autoSearchList.get(position).getType().equals(SearchType.note)){
            switchToOtherPage(2, position);
        } else if(!autoSearchList.get(position).getType().equals(SearchType.trip)){
            switchToOtherPage(4, position);
        }
    }

    /**
     * 各item事件跳转：
     *
     * @param type
     */
    private void switchToOtherPage(int type, int postion) {
        // Pages are opened by implicit intent action strings. All of them pass the result's id as
        // Id, and country and city also pass its Cn_title as parent; a code outside 0, 1, 2 and 4
        // starts nothing.
        Intent intent = new Intent();
        SearchSimple searchSimple = autoSearchList.get(postion).getObject();
        switch (type) {
            case 0:
                intent.setAction("search.activity.CountryActivity");
                intent.putExtra("Id", searchSimple.getId());
                intent.putExtra("parent", searchSimple.getCn_title());
                getContext().startActivity(intent);
                break;
            case 1:
                intent.setAction("search.activity.CityActivity");
                intent.putExtra("Id", searchSimple.getId());
                intent.putExtra("parent", searchSimple.getCn_title());
                getContext().startActivity(intent);
                break;
            case 2:
                intent.setAction("home.activity.TravelNoteActivity");
                intent.putExtra("Id", searchSimple.getId());
                getContext().startActivity(intent);
                break;
            case 4:
                intent.setAction("common.activity.POIDetailsActivity");
                intent.putExtra("Id", searchSimple.getId());
                getContext().startActivity(intent);
                break;

        }
    }

    /**
     * 注册RxBus，监听到输入框变化事件
     */
    private void registRxbus() {
        Subscription subscribe = RxBus.getDefault().toObserverable(EventSearchValue.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EventSearchValue>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(EventSearchValue searchValue) {
                        if(searchValue != null) {
                            // Cleared or null input hides the list and emits without any network
                            // request.
                            if(searchValue.getSearchValue() ==null || searchValue.getSearchValue().isEmpty()){
                                keyWord = "";
                                mSearchStatus = SearchStatus.StatusAutoListHidden;
                                emitStoreChange();
                                return;
                            }
                            keyWord = searchValue.getSearchValue();
                            // The query carries only the typed text and is sent as page 1 with
                            // size 1.
                            SearchQuery query = new SearchQuery();
                            query.searchQuery = keyWord;

                            // A CompositeSubscription that has been unsubscribed cannot hold new
                            // subscriptions, so cancelling the pending autocomplete request needs
                            // a fresh one before getAutoSearchResult adds to it.
                            if(autoComposSub != null && !autoComposSub.isUnsubscribed()){
                                autoComposSub.unsubscribe();
                                autoComposSub = new CompositeSubscription();
                            } else {
                                autoComposSub = new CompositeSubscription();
                            }
                            getAutoSearchResult(1 , 1, query);
                        }
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * The getters return the lists the store holds. searchResultList, wordList and autoSearchList
     * are replaced by new answers, so a caller keeping an old reference doesn't see them, while
     * historyList is cleared and refilled in place.
     */
    public List<SearchResult> getSearchResult() {
        return searchResultList;
    }

    public List<HotWordBean> getHotWords() {
        return wordList;
    }

    public List<String> getHitories() {
        return historyList;
    }

    public List<SearchResult> getAutoSearchList() {return autoSearchList;}

    public String getKeyWord() {
        return keyWord;
    }

    /**
     * 搜索状态
     * @return
     */
    public int getStatus() {
        // Maps the initial 0 to -1; every SearchStatus code is positive.
        return mSearchStatus > 0 ? mSearchStatus : -1;
    }
}
