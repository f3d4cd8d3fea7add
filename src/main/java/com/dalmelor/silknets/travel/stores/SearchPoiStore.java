/*
 * Searches points of interest for one city in four categories (spot, food, shop, entertaining),
 * keeps the results per category and tracks the points the user selects. onAction drives it:
 * SaveCityName stores the query text each search uses, so it needs to arrive before a search for
 * that city. Action type 63 runs one combined search, splits the results by type and calls
 * emitStoreChange, while LoadMoreSearchPoi fetches one tab's page and posts an AddPoiEvent on
 * EventBus instead. Add and remove actions edit the selection and the matching results' selected
 * flags, then emit a change. Search subscriptions live in mCompSub until onDestroy cancels them.
 */
package com.dalmelor.silknets.travel.stores;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.interfaces.PromptedStatus;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.common.apis.SearchApis;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.travel.actions.TravelActionType;
import com.dalmelor.silknets.travel.fragment.SelectFoodPoiFragment;
import com.dalmelor.silknets.travel.fragment.SelectPlayFragment;
import com.dalmelor.silknets.travel.fragment.SelectShopPoiFragment;
import com.dalmelor.silknets.travel.fragment.SelectSpotPoiFragment;
import com.dalmelor.silknets.travel.msg.AddPoiEvent;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchPoiStore extends Store {
    private static final String TAG = "SearchPoiStore";
    /**
     * Page number for the combined search in searchData; nothing in this class changes it, so that
     * search always asks for page 1, while load-more passes its own page number.
     */
    private int mSearchPage = 1;
    /**
     * Results requested per call by both searches; in searchData these ten are shared by all four
     * categories of the one combined query.
     */
    private int mSearchSize = 10;
    private SearchApis mSearchApis = new SearchApis();
    /**
     * Collects every search subscription so onDestroy can cancel requests still running; onCreate
     * replaces it with a fresh instance.
     */
    private CompositeSubscription mCompSub = new CompositeSubscription();
    private boolean isNoMore = false;
    /**
     * These four lists stay null until the first search result arrives, and each can be null
     * afterwards when the map lacks its key.
     */
    List<SearchResult> mSpots;
    List<SearchResult> mFoods;
    List<SearchResult> mShops;
    List<SearchResult> mMentertainings;
    private SelectSpotPoiFragment mSpotFragment;
    private SelectFoodPoiFragment mFoodFragment;
    private SelectShopPoiFragment mShopFragment;
    private SelectPlayFragment mPlayFragment;
    private String mCityName;
    /**
     * Holds a PromptedStatus value read through getPromptStatus: addSearchPoi sets AddPoi or
     * AddPoiFailed, and a finished combined search or onDestroy resets it to Hiden.
     */
    private int mPromptedStatus ;
    /**
     * Filled in onCreate in the same order as mFragmentNames, so index i of one list pairs with
     * index i of the other.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mFragmentNames = new ArrayList<>();
    /**
     * Points the user has chosen from any category; getSelectPois hands out this same list, so
     * callers see later adds and removes.
     */
    private List<SearchSimple> mSelectedPoi = new ArrayList<>();
    /**
     * True after a combined search result and false after an add or remove, so a listener can tell
     * which kind of change the latest emitStoreChange reported.
     */
    private boolean isInitDate = true;
    private String mDate;
    /**
     * Last point passed in by an add or remove action.
     */
    private SearchSimple mSearchSimple;

    public SearchPoiStore(Context mContext, String mStoreName) {
        super(mContext, mStoreName);
    }

    @Override
    protected StoreChangeEvent getChangeEvent() {
        return new TravelChangeEvent();
    }

    /**
     * Creates the four tab fragments and their titles; getFragments and getFragmentNames return
     * empty lists until this has run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mCompSub = new CompositeSubscription();
        mSpotFragment = new SelectSpotPoiFragment();
        mFoodFragment = new SelectFoodPoiFragment();
        mShopFragment = new SelectShopPoiFragment();
        mPlayFragment = new SelectPlayFragment();

        mFragments.add(mSpotFragment);
        mFragments.add(mFoodFragment);
        mFragments.add(mShopFragment);
        mFragments.add(mPlayFragment);

        // Tab titles, one per fragment in the same order as mFragments.
        mFragmentNames.add("景点");
        mFragmentNames.add("美食");
        mFragmentNames.add("购物");
        mFragmentNames.add("玩乐");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unsubscribing here stops pending search callbacks from writing to the category lists or
     * emitting changes after the store is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompSub != null) {
            mCompSub.unsubscribe();
            mCompSub = null;
        }
        mPromptedStatus = PromptedStatus.Hiden;
    }

    @Override
    public void onAction(Action action) {
        switch (action.getType()) {

            // Action type 63 starts the combined search for all four categories.
            case 63:
                 searchData();
                break;

            case TravelActionType.SaveCityName:
                mCityName = (String)action.getData();
                break;

            // The selection is updated first, then every result with the same id in the category
            // named by the point's type is flagged as selected; a type outside the four cases
            // changes no flags. isInitDate is cleared before emitting so listeners treat this as a
            // selection change rather than new results.
            case TravelActionType.AddPoiFromSearch:
                  mSearchSimple  = (SearchSimple)action.getData();
                addSearchPoi(mSearchSimple);
                //同步标记选中状态
                switch (mSearchSimple.getType()) {
                    case "spot":
                        for (SearchResult poi : mSpots) {
                            if(poi.getObject().getId().equals(mSearchSimple.getId())){
                                poi.setSeletable(true);
                            }
                        }
                        break;
                    case "food":
                        for (SearchResult poi : mFoods) {
                            if(poi.getObject().getId().equals(mSearchSimple.getId())){
                                poi.setSeletable(true);
                            }
                        }
                        break;
                    case "shop":
                        for (SearchResult poi : mShops) {
                            if(poi.getObject().getId().equals(mSearchSimple.getId())){
                                poi.setSeletable(true);
                            }
                        }
                        break;
                    case "entertaining":
                        for (SearchResult poi : mMentertainings) {
                            if(poi.getObject().getId().equals(mSearchSimple.getId())){
                                poi.setSeletable(true);
                            }
                        }
                        break;
                }
                isInitDate = false;
                emitStoreChange();
                break;

            case TravelActionType.removePoiFromSearch:
                // This mirrors AddPoiFromSearch and clears the selected mark on every result whose
                // id matches.
                mSearchSimple = (SearchSimple)action.getData();
                // Removal goes through removeSearchPoi, which can match by title, while the flag
                // loops below match by id only.
                removeSearchPoi(mSearchSimple);
                //同步标记选中状态
                switch (mSearchSimple.getType()){
                    case "spot":
                        for (SearchResult poi : mSpots) {
                            if(poi.getObject().getId().equals(mSearchSimple.getId())){
                                poi.setSeletable(false);
                            }
                        }
                        break;
                    case "food":
                        for (SearchResult poi : mFoods) {
                            if(poi.getObject().getId().equals(mSearchSimple.getId())){
                                poi.setSeletable(false);
                            }
                        }
                        break;
                    case "shop":
                        for (SearchResult poi : mShops) {
                            if(poi.getObject().getId().equals(mSearchSimple.getId())){
                                poi.setSeletable(false);
                            }
                        }
                        break;
                    case "entertaining":
                        for (SearchResult poi : mMentertainings) {
                            if(poi.getObject().getId().equals(mSearchSimple.getId())){
                                poi.setSeletable(false);
                            }
                        }
                        break;
                }
                isInitDate = false;
                emitStoreChange();
                break;

            // The Bundle carries an int under "page" and, under "page_name", the simple class name
            // of one tab fragment, which picks the category in searchMorePoi. A missing "page" key
            // reads as 0.
            case TravelActionType.LoadMoreSearchPoi:
                Bundle mBundle = (Bundle) action.getData();
                int page = mBundle.getInt("page");
                String pageName = mBundle.getString("page_name");
                searchMorePoi(page, pageName);
                break;

            case TravelActionType.SavePoiDate:
                mDate = (String) action.getData();
                break;

        }
    }

    /**
     * When the given point has a non-empty id, entries are matched by id; otherwise they are
     * matched by getCn_title. A null argument is only logged.
     */
    private void removeSearchPoi(SearchSimple data) {

        if (data == null){
            LogUtils.w(TAG, "remove poi is null at removeSearchPoi()");
        } else {
            for (int i = 0; i < mSelectedPoi.size(); i++) {
                SearchSimple temp = mSelectedPoi.get(i);
                if (StringUtils.NotEmpty(data.getId())) {
                    if (data.getId().equals(temp.getId())) {
                        mSelectedPoi.remove(i);
                    }
                }else if (data.getCn_title().equals(temp.getCn_title())){
                    mSelectedPoi.remove(i);
                }
            }
        }
    }

    /**
     * Builds a one-type query from pageName, which has to equal one of the four fragment class
     * simple names; any other value leaves the type list empty and onNext matches no branch, so
     * the results are dropped. For example, pageName "SelectFoodPoiFragment" sends types ["food"]
     * and refills mFoods.
     */
    private void searchMorePoi(int page, final String pageName) {

        SearchQuery query = new SearchQuery();
        List<String> types = new ArrayList<>();
        if (SelectSpotPoiFragment.class.getSimpleName().equals(pageName))
            types.add("spot");
        if (SelectFoodPoiFragment.class.getSimpleName().equals(pageName))
            types.add("food");
        if (SelectShopPoiFragment.class.getSimpleName().equals(pageName))
            types.add("shop");
        if (SelectPlayFragment.class.getSimpleName().equals(pageName))
            types.add("entertaining");

        query.setTypes(types);
        query.setSearchQuery(mCityName);

        // The request runs on a new thread and results are delivered on the Android main thread,
        // so the category lists are modified there.
        Subscription subscribe = mSearchApis.search(page, mSearchSize, query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SearchResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG ,"searchMorePoi()");
                        if (e != null)
                            e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<SearchResult> searchResults) {

                        if (SelectSpotPoiFragment.class.getSimpleName().equals(pageName)) {
                            // The new page replaces the tab's list instead of appending to it. If
                            // searchData has not filled this list yet, a new list is created.
                            if (mSpots == null) mSpots = new ArrayList<>();
                            mSpots.clear();
                            mSpots.addAll(searchResults);
                            // The event carries the tab's class name and the list converted by
                            // getSpots, so receivers get SearchSimple objects rather than
                            // SearchResult objects; load-more emits no store change.
                            AddPoiEvent addPoiEvent = new AddPoiEvent(SelectSpotPoiFragment.class.getSimpleName(), getSpots());
                            EventBus.getDefault().post(addPoiEvent);
                        } else if (SelectFoodPoiFragment.class.getSimpleName().equals(pageName)) {
                            if (mFoods == null) mFoods = new ArrayList<>();
                            mFoods.clear();
                            mFoods.addAll(searchResults);
                            AddPoiEvent addPoiEvent = new AddPoiEvent(SelectFoodPoiFragment.class.getSimpleName(), getFoods());
                            EventBus.getDefault().post(addPoiEvent);
                        } else if (SelectShopPoiFragment.class.getSimpleName().equals(pageName)) {
                            if (mShops == null) mShops = new ArrayList<>();
                            mShops.clear();
                            mShops.addAll(searchResults);
                            AddPoiEvent addPoiEvent = new AddPoiEvent(SelectShopPoiFragment.class.getSimpleName(), getShops());
                            EventBus.getDefault().post(addPoiEvent);
                        } else if (SelectPlayFragment.class.getSimpleName().equals(pageName)) {
                            if (mMentertainings == null) mMentertainings = new ArrayList<>();
                            mMentertainings.clear();
                            mMentertainings.addAll(searchResults);
                            AddPoiEvent addPoiEvent = new AddPoiEvent(SelectPlayFragment.class.getSimpleName(), getMentertainings());
                            EventBus.getDefault().post(addPoiEvent);
                        }
                    }
                });
        mCompSub.add(subscribe);
    }

    /**
     * Skips a POI whose id is already selected. mPromptedStatus becomes AddPoi when a POI is added
     * to a non-empty list and AddPoiFailed for a duplicate. The first add leaves it unchanged.
     */
    private void addSearchPoi(SearchSimple data) {

        if (data != null) {
            //相同id的对象不能添加
            if (!ListUtils.isEmpty(mSelectedPoi)) {
                boolean isContain = false;
                for (int i = 0; i < mSelectedPoi.size(); i++) {
                    SearchSimple temp = mSelectedPoi.get(i);
                    // Duplicates are detected by id only, unlike removeSearchPoi, which falls back
                    // to the title.
                    if (temp.getId().equals(data.getId())) {
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    mSelectedPoi.add(data);
                    mPromptedStatus = PromptedStatus.AddPoi;
                }else {
                    mPromptedStatus = PromptedStatus.AddPoiFailed;
                }
            } else {
                mSelectedPoi.add(data);
            }
        }
    }


    /**
     * Returns the day after specifiedDay. Input is parsed with pattern yy-MM-dd and output uses
     * yyyy-MM-dd; per SimpleDateFormat a two-digit year is placed within 80 years before and 20
     * years after the current time, while a longer year is taken literally. Setting DATE to day +
     * 1 relies on the lenient Calendar to roll over: January 31 becomes day 32 of January, which
     * normalizes to February 1.
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {

        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);

        return new SimpleDateFormat("yyyy-MM-dd")
                .format(c.getTime());
    }

    /**
     * Sends one query for all four types, then on the worker thread groups the results by their
     * type field into a map keyed by type name; results of any other type are dropped. onNext
     * consumes the map on the main thread.
     */
    private void searchData() {

        SearchQuery query = new SearchQuery();
        List<String> types = new ArrayList<>();
        types.add("spot");
        types.add("food");
        types.add("shop");
        types.add("entertaining");

        query.setTypes(types);
        query.setSearchQuery(mCityName);

        Subscription subscribe = mSearchApis.search(mSearchPage, mSearchSize, query)
                .map(new Func1<List<SearchResult>, Map<String ,Object>>() {
                    @Override
                    public Map<String, Object> call(List<SearchResult> searchResults) {
                        List<SearchResult> spots = new ArrayList<>();
                        List<SearchResult> foods = new ArrayList<>();
                        List<SearchResult> shops = new ArrayList<>();
                        List<SearchResult> entertainments = new ArrayList<>();

                        for (int i = 0; i < searchResults.size(); i++){
                            SearchResult sr =  searchResults.get(i);
                            if ("spot".equals(sr.type)){
                                spots.add(sr);
                            } else if ("food".equals(sr.type)){
                                foods.add(sr);
                            } else if ("shop".equals(sr.type)){
                                shops.add(sr);
                            } else if ("entertaining".equals(sr.type)){
                                entertainments.add(sr);
                            }
                        }
                        Map<String ,Object> parameter = new HashMap<>();
                        // Each key is stored only when its own list is non-empty.
                        if (ListUtils.NotEmpty(spots))
                            parameter.put("spot", spots);
                        if (ListUtils.NotEmpty(foods))
                            parameter.put("food", foods);
                        if (ListUtils.NotEmpty(shops))
                            parameter.put("shop", shops);
                        if (ListUtils.NotEmpty(entertainments))
                            parameter.put("entertaining", entertainments);

                        return parameter;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Map<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "searchData()");
                        if (e != null)
                            e.printStackTrace();
                    }

                    @Override
                    public void onNext(Map<String, Object> o) {

                        // Any add prompt from an earlier selection is cleared when new results
                        // arrive.
                        mPromptedStatus = PromptedStatus.Hiden;
                        // An empty map, as when no result has one of the four types, leaves the
                        // previous four lists in place; otherwise all four fields are reassigned
                        // together.
                        if (o!= null && o.size()>0){
                            mSpots = (List<SearchResult>) o.get("spot");
                            mFoods = (List<SearchResult>) o.get("food");
                            mShops = (List<SearchResult>) o.get("shop");
                            mMentertainings = (List<SearchResult>) o.get("entertaining");
                        }
                        // Marks this change as new search results before listeners are notified.
                        isInitDate = true;
                        SearchPoiStore.this.emitStoreChange();
                    }
                });
        mCompSub.add(subscribe);
    }

    public boolean isNoMore(){
        return isNoMore;
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    /**
     * Builds a new list on each call holding each result's getObject in order; it is empty when
     * mSpots is null or empty, and changing it does not change mSpots.
     */
    public List<SearchSimple> getSpots() {
        List<SearchSimple> list = new ArrayList<>();
        if (ListUtils.NotEmpty(mSpots)){
            for (int i = 0; i < mSpots.size(); i++){
                list.add(mSpots.get(i).getObject());
            }
        };
        return list;
    }

    /**
     * Same conversion as getSpots, applied to mFoods.
     */
    public List<SearchSimple> getFoods() {
        List<SearchSimple> list = new ArrayList<>();
        if (ListUtils.NotEmpty(mFoods)){
            for (int i = 0; i < mFoods.size(); i++){
                list.add(mFoods.get(i).getObject());
            }
        };
        return list;
    }

    /**
     * Same conversion as getSpots, applied to mShops.
     */
    public List<SearchSimple> getShops() {
        List<SearchSimple> list = new ArrayList<>();
        if (ListUtils.NotEmpty(mShops)){
            for (int i = 0; i < mShops.size(); i++){
                list.add(mShops.get(i).getObject());
            }
        };
        return list;
    }

    /**
     * Same conversion as getSpots, applied to mMentertainings.
     */
    public List<SearchSimple> getMentertainings() {
        List<SearchSimple> list = new ArrayList<>();
        if (ListUtils.NotEmpty(mMentertainings)){
            for (int i = 0; i < mMentertainings.size(); i++){
                list.add(mMentertainings.get(i).getObject());
            }
        };
        return list;
    }

    public int getPromptStatus(){
        return mPromptedStatus;
    }

    public List<String> getFragmentNames() {
        return mFragmentNames;
    }

    public List<SearchSimple> getSelectPois() {
        return mSelectedPoi;
    }

    public boolean isInitDate() {
        return isInitDate;
    }

    public String getmCityName() {
        return mCityName;
    }
}
