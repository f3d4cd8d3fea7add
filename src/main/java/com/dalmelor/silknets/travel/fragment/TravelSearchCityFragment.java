/*
 * Lets the user search for countries and cities, shows the results in a paged list, and lets them
 * add cities to a selection that the host activity keeps. Queries come in as String events on the
 * RxBus. They go to the search API, and each query with a response is saved to a cached history of
 * at most 10 entries, shown as clickable tags. Clicking a country result saves its id in the
 * CityStore and fetches that country's cities. Store change events then add those cities to the
 * same list, and each further page is loaded on scroll. Boolean bus events switch the view between
 * the history panel and the result panel, and SelectedCity events update which rows are shown as
 * already chosen.
 */
package com.dalmelor.silknets.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.base.ui.TagCloudView;
import com.dalmelor.silknets.common.apis.SearchApis;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.ui.GetMoreListView;
import com.dalmelor.silknets.common.utils.ACache;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.travel.actions.CityActionsCreator;
import com.dalmelor.silknets.travel.activity.TravelSelectCityActivity;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.SelectedCity;
import com.dalmelor.silknets.travel.stores.CityStore;
import com.dalmelor.silknets.travel.stores.TravelChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TravelSearchCityFragment extends FluxFragment {

    /**
     * Footer row, inflated in iniComp and added below the result list.
     */
    LinearLayout searchCityFootView;
    @Bind(R.id.search_city_tv)
    TextView searchCityTv;
    @Bind(R.id.img_view_two)
    ImageView imgViewTwo;
    /**
     * Holds the three bus subscriptions and every search request. It is created in registRxBus and
     * unsubscribed in onDestroy, which cancels any search still running.
     */
    private CompositeSubscription mComposiSub;
    @Bind(R.id.search_city_lv)
    GetMoreListView searchCityLv;
    @Bind(R.id.txt_search_prompt_text)
    TextView txtSearchPromptText;
    @Bind(R.id.detail_store_tagclound_tcv)
    TagCloudView detailStoreTagcloundTcv;
    @Bind(R.id.history_city_clean_tv)
    TextView historyCityCleanTv;
    @Bind(R.id.history_city_rv)
    RelativeLayout historyCityRv;
    @Bind(R.id.search_city_rl)
    RelativeLayout searchCityRl;

    private SearchAdapter mSearchAdapter;
    private SearchApis mSearchApis = new SearchApis();
    /**
     * Cities the user has already chosen. A row whose result id equals one of these ids is shown
     * with the "chosen" icon. It starts as the host activity's list and is replaced each time a
     * SelectedCity event arrives.
     */
    public List<City> mHasSelectedCities = new ArrayList<>();
    /**
     * Backing list for the result rows. A search replaces it with the response list, store changes
     * add cities to its end, and clearing it empties the view.
     */
    public List<SearchResult> searchResultCityList = new ArrayList<>();
    private CityStore mStore;
    private CityActionsCreator mActionsCreator;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_search_city, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // The host activity must be a TravelSelectCityActivity, or this cast throws.
        mHasSelectedCities = ((TravelSelectCityActivity) getActivity()).getHasSelectedCities();
        initListView();
        showHistoryCity(true);
        searchCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only country rows do anything here; clicks on city rows are handled by the add
                // icon inside each row.
                SearchResult siluSearch = (SearchResult) mSearchAdapter.getItem(position);
                if (siluSearch != null) {
                    if ("country".equals(siluSearch.type)) {
                        mActionsCreator.saveCountryId(siluSearch.getObject().getId());
                        // The list is cleared before fetchCities because store updates add cities
                        // to the end of searchResultCityList. Without the clear, the country
                        // results would stay above its cities.
                        if (mStore.isReload()) {
                            searchResultCityList.clear();
                            updateSearchList(searchResultCityList);
                            mActionsCreator.fetchCities();
                        }
                    }
                }
            }
        });
        // Cancels the search. It posts true on the bus, which any Boolean subscriber receives,
        // this fragment's own handler included. Then it empties the results and shows the history
        // panel.
        searchCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getDefault().post(true);
                searchResultCityList.clear();
                updateSearchList(searchResultCityList);
                searchCityRl.setVisibility(View.GONE);
                showHistoryCity(true);
            }
        });
        searchCityFootView = (LinearLayout) View.inflate(mContext, R.layout.view_travel_search_city_foot, null);
        searchCityLv.addFooterView(searchCityFootView);
        historyCityCleanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHistroy();
            }
        });
        // The tag position is used as an index into a freshly read history. This works because
        // showHistoryCity built the tags from that same cached list.
        detailStoreTagcloundTcv.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                searchCountryAndCityResult(getSearchHistory().get(position));
            }
        });
    }

    /**
     * Reloads the tags from the cache on every call, so the tags match the latest saved history
     * even when only the visibility changes.
     */
    private void showHistoryCity(boolean isShow) {
        detailStoreTagcloundTcv.setTags(getSearchHistory());
        if (isShow) {
            historyCityRv.setVisibility(View.VISIBLE);
        } else {
            historyCityRv.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the history from the cache as a new list each call, so a caller can change it without
     * touching the cache. A missing entry gives an empty list. An element that cannot be read as a
     * string is logged and skipped.
     */
    private List<String> getSearchHistory() {
        JSONArray jsonArray = ACache.get(mContext).getAsJSONArray("search_city_history");
        List<String> historyList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    String history = jsonArray.getString(i);
                    if (history != null) {
                        historyList.add(history);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return historyList;
    }

    /**
     * Writes an empty JSON array over the cached history, then refreshes the tags. Nothing is
     * written when the history is already empty.
     */
    private void clearHistroy() {
        if (!getSearchHistory().isEmpty()) {
            List<String> historyList = new ArrayList<>();
            JSONArray array = new JSONArray(historyList);
            ACache.get(mContext).put("search_city_history", array);
            showHistoryCity(true);
        }
    }

    /**
     * Subscribes to three event types on the shared RxBus and delivers each on the main thread.
     * Each handler touches views, which is why the main thread is needed.
     */
    private void registRxBus() {
        mComposiSub = new CompositeSubscription();
        Subscription subscription = RxBus.getDefault().
                toObserverable(String.class).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Any String posted on the bus is treated as a search query. The history is
                    // hidden before the request starts.
                    @Override
                    public void onNext(String searchQuery) {
                        showHistoryCity(false);
                        searchCountryAndCityResult(searchQuery);
                    }
                });

        Subscription subscription1 = RxBus.getDefault().
                toObserverable(SelectedCity.class).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectedCity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SelectedCity selectedCity) {
                        mHasSelectedCities = selectedCity.getCityList();
                        for (SearchResult sr : searchResultCityList) {
                            sr.setSeletable(false);
                            for (City city : mHasSelectedCities) {
                                if (sr.getObject().getId().equals(city.getId())) {
                                    sr.setSeletable(true);
                                }
                            }
                        }
                        updateSearchList(searchResultCityList);
                    }
                });

        Subscription subscription2 = RxBus.getDefault().
                toObserverable(Boolean.class).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isSearch) {
                        if (isSearch) {
                            searchCityRl.setVisibility(View.GONE);
                            showHistoryCity(true);
                        } else {
                            searchCityRl.setVisibility(View.VISIBLE);
                            showHistoryCity(false);
                        }
                    }
                });
        mComposiSub.add(subscription);
        mComposiSub.add(subscription1);
        mComposiSub.add(subscription2);
    }

    /**
     * Runs one search for both countries and cities and shows a progress dialog until the request
     * completes or fails. An error, or an empty response, shows the "no results" prompt.
     */
    private void searchCountryAndCityResult(final String searchQuery) {
        DialogUtil.showProgess(mContext);
        SearchQuery searchQuery1 = new SearchQuery();
        searchQuery1.searchQuery = searchQuery;
        searchQuery1.types = new ArrayList<>();
        searchQuery1.types.add("country");
        searchQuery1.types.add("city");
        // The request runs on a new thread and its callbacks run on the main thread, where the
        // views and the history cache are updated.
        Subscription subscription = mSearchApis.search(1, 100, searchQuery1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SearchResult>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        showSearchedFail(true);
                    }

                    @Override
                    public void onNext(List<SearchResult> searchResultList) {
                        // The query is saved only once a response arrives, and it is saved even if
                        // the response has no rows. A new query is added at the end of the list,
                        // so the oldest query sits at index 0.
                        if (!getSearchHistory().contains(searchQuery)) {
                            List<String> history = getSearchHistory();
                            if (history.size() == 0) {
                                history.add(searchQuery);
                            } else if (!history.contains(searchQuery)) {
                                history.add(searchQuery);
                            }
                            ACache mAcache = ACache.get(mContext);
                            // keep only the 10 most recent queries
                            if (history.size() > 10) {
                                List<String> subList = history.subList(history.size() - 10, history.size());
                                JSONArray jsonArray = new JSONArray(subList);
                                mAcache.put("search_city_history", jsonArray);
                            } else {
                                JSONArray jsonArray = new JSONArray(history);
                                mAcache.put("search_city_history", jsonArray);
                            }
                        }
                        if (ListUtils.NotEmpty(searchResultList)) {
                            showSearchedFail(false);
                            for (SearchResult sr : searchResultList) {
                                // A result is marked chosen when its id equals a chosen city's id.
                                // Rows with no match keep whatever flag the response carried.
                                for (City city : mHasSelectedCities) {
                                    if (sr.getObject().getId().equals(city.getId())) {
                                        sr.setSeletable(true);
                                    }
                                }
                            }
                            // Sent on the bus so other listeners learn that results are showing.
                            // This fragment's own Boolean handler also gets it and hides the
                            // history panel.
                            RxBus.getDefault().post(false);
                            searchCityRl.setVisibility(View.VISIBLE);
                            // The response list becomes the backing list itself, so later store
                            // updates and clears change this same list.
                            searchResultCityList = searchResultList;
                            updateSearchList(searchResultCityList);
                        } else {
                            showSearchedFail(true);
                        }
                    }
                });
        mComposiSub.add(subscription);
    }

    /**
     * The adapter is created on the first call, from whichever list is passed in. Every later call
     * hands the new list to refresh instead.
     */
    private void updateSearchList(List<SearchResult> searchResults) {
        if (mSearchAdapter == null) {
            mSearchAdapter = new SearchAdapter(mContext, searchResults);
            searchCityLv.setAdapter(mSearchAdapter);
        } else {
            mSearchAdapter.refresh(searchResults);
        }
    }

    /**
     * Showing the prompt also empties the result list, so results from an earlier search don't
     * stay under the message.
     */
    private void showSearchedFail(boolean isShow) {
        if (isShow) {
            txtSearchPromptText.setText("Sorry, 搜索不到相关结果!");
            txtSearchPromptText.setVisibility(View.VISIBLE);
            searchResultCityList.clear();
            updateSearchList(searchResultCityList);
        } else {
            txtSearchPromptText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    private void initListView() {
        // Pages are fetched only while the store reports more data. With no network, the load-more
        // state is ended at once so the list can try again.
        searchCityLv.setOnGetMoreListener(new GetMoreListView.OnGetMoreListener() {
            @Override
            public void onGetMore() {
                if (!NetWorkUtils.isAvailable(mContext)) {
                    ToastUtils.ShowInShort(mContext, mContext.getString(R.string.common_hint_not_network));
                    searchCityLv.getMoreComplete();
                } else {
                    if (!mStore.isNotMore()) {
                        mActionsCreator.fetchCitiesFromNetwork();
                    } else {
                        searchCityLv.setNoMore();
                    }
                }
            }
        });
    }

    @Override
    protected void refreshView(@Nullable Bundle savedInstanceState) {
        // The bus subscriptions begin here. mComposiSub does not exist until this method has run.
        registRxBus();
    }

    @Override
    protected void onStoreChange(Object event) {
        // Null events are ignored. The footer state is set from the store before getMoreComplete,
        // so the list knows whether it can load another page.
        if (event != null) {
            if (mStore.isNotMore()) {
                searchCityLv.setNoMore();
            } else {
                searchCityLv.setHasMore();
            }
            if (mStore.isFinished()) {
            }
            // The progress dialog follows the store's loading flag: it shows while a fetch is
            // running and hides once the fetch is done.
            showLoadedPrompt(mStore.isLoading());
            renderListView();
            searchCityLv.getMoreComplete();
        }
    }

    private void renderListView() {
        updateListView(mStore.getCities());
    }

    /**
     * Each store city is turned into a "city" SearchResult and added to the end of
     * searchResultCityList; the list is never replaced. Then every row is checked again against
     * the chosen cities. An empty or null list changes nothing.
     */
    private void updateListView(@NonNull List<City> cities) {
        if (cities != null && cities.size() > 0) {
            for (City city : cities) {
                SearchResult sr = new SearchResult();
                SearchSimple s = new SearchSimple();
                sr.setType("city");
                s.setCn_title(city.getCnTitle());
                s.setEn_title(city.getEnTitle());
                s.setId(city.getId());
                s.setImage_urls(city.getImageUrls());
                sr.setObject(s);
                searchResultCityList.add(sr);
            }

            for (SearchResult sr : searchResultCityList) {
                for (City city : mHasSelectedCities) {
                    if (sr.getObject().getId().equals(city.getId())) {
                        sr.setSeletable(true);
                    }
                }
            }
            mSearchAdapter.refresh(searchResultCityList);
        }
    }

    private void showLoadedPrompt(boolean isShow) {
        if (isShow) {
            DialogUtil.showProgess(mContext);
        } else {
            DialogUtil.dismissProgess();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Draws one result row. City rows show either a "chosen" icon or an "add" icon, and country
     * rows have no icon.
     */
    private class SearchAdapter extends SiluBaseAdapter<SearchResult> {

        public SearchAdapter(Context context, List<SearchResult> mList) {
            super(context, mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TripSearchViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new TripSearchViewHolder();
                convertView = View.inflate(mContext, R.layout.item_travel_city_search, null);
                viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.search_city_tv);
                viewHolder.imgAddCity = (ImageView) convertView.findViewById(R.id.is_selected_city_iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TripSearchViewHolder) convertView.getTag();
            }
            // The row's current position is stored on the icon. The click handler reads the
            // position back from the view, so it still finds the right item when a recycled row is
            // shown for a different position.
            viewHolder.imgAddCity.setTag(position);
            final SearchResult result = mList.get(position);
            if (result.object != null) {
                viewHolder.txtTitle.setText(mList.get(position).object.getCn_title());
            }
            // Rows of type "city" get the add/chosen icon. Every other type hides it.
            if (mList.get(position).type.equals("city")) {
                if (result.isSeletable()) {
                    viewHolder.imgAddCity.setImageResource(R.mipmap.ic_search_city_chosen);
                    viewHolder.imgAddCity.setOnClickListener(null);
                } else {
                    viewHolder.imgAddCity.setImageResource(R.mipmap.ic_search_city_add);
                    viewHolder.imgAddCity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds a City from the result's fields and posts it on the bus. The
                            // row is marked chosen at once, and notifyDataSetChanged redraws it
                            // with the chosen icon and no click listener.
                            int pos = (Integer) v.getTag();
                            SearchResult searchResult = mList.get(pos);
                            if (searchResult != null) {
                                City city = new City();
                                city.setId(searchResult.object.getId());
                                city.setCnTitle(searchResult.object.getCn_title());
                                city.setEnTitle(searchResult.object.getEn_title());
                                city.setImageUrls(searchResult.object.getImage_urls());
                                city.setSeletable(true);
                                searchResult.setSeletable(true);
                                RxBus.getDefault().post(city);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
                viewHolder.imgAddCity.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the space for the icon, so country and city
                // rows keep the same layout.
                viewHolder.imgAddCity.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Caches the row's two views in the convertView tag, so a recycled row skips findViewById.
     */
    private static class TripSearchViewHolder {
        TextView txtTitle;
        ImageView imgAddCity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store and the action creator are created together, and only when no store exists
        // yet. A fragment instance that is reused keeps its existing pair.
        if (mStore == null) {
            mStore = new CityStore(mContext.getApplicationContext(), getClass().getSimpleName());
            mActionsCreator = new CityActionsCreator();
        }
        // Registered under the class's simple name, the same key that onDestroy uses to
        // unregister.
        registerRxBus(getClass().getSimpleName(), TravelChangeEvent.class);
        mActionsCreator.onCreate();
        mStore.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStore.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Cancels the bus subscriptions and any pending search before the store and the action
        // creator are destroyed.
        if (!mComposiSub.isUnsubscribed()) {
            mComposiSub.unsubscribe();
        }
        unregisterRxBus(this.getClass().getSimpleName());
        mActionsCreator.onDestroy();
        mStore.onDestroy();
        super.onDestroy();

    }

}
