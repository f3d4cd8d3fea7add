/*
 * Loads a country's cities page by page and tracks the cities the user has selected. GetCities
 * reads PAGE_SIZE rows from TravelDBHelper; an empty page or a read error falls back to
 * fetchCityFromServer, whose pages are appended to mCities and cached through saveCities.
 * SaveCountryId sets mCountryId, which every load uses, and resets paging when the country
 * changes. State reaches the UI through emitStoreChange and the getters.
 */
package com.dalmelor.silknets.travel.stores;

import android.content.Context;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.common.apis.CityApis;
import com.dalmelor.silknets.common.apis.CountryApis;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.actions.TravelActionType;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CityStore extends Store {

    private static final String TAG = "CityStore";

    private static final int PAGE_SIZE = 25;

    /**
     * Null until the first non-empty page arrives; later pages are appended to that same list, and
     * a country change clears it in place.
     */
    private List<City> mCities;

    /**
     * Starts empty; SetSelectedCities replaces it with the action's own list object, not a copy,
     * so later adds and removes change that list.
     */
    private List<City> mHasSelectedCities = new ArrayList<>();

    /**
     * One-based number of the next page to load; the local offset is (mPage - 1) * PAGE_SIZE, so
     * mPage 3 reads from row 50.
     */
    private int mPage = 1;

    private CountryApis mCountryApis;
    private CityApis mCityApis;

    /**
     * Created in onCreate; every load and save adds to it without a null check, so onCreate must
     * run before any loading action.
     */
    private CompositeSubscription mCompositeSubscription;

    private boolean isShowConfirm = false;
    private boolean isLoading = false;
    /**
     * Set by a short page, an empty server page or any load failure; cleared by a full server
     * page, a switch from one country to another, or onDestroy.
     */
    private boolean isNotMore = false;
    private boolean isReload = false;

    private boolean isFinished = false;
    private String mCountryId;
    private Trip mTrip;
    private String mTitle;
    private int mStatus = 0;

    public CityStore(Context context, String id) {
        super(context, id);
        mCountryApis = new CountryApis();
        mCityApis = new CityApis();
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
        mStatus = -1;
        isShowConfirm = false;
        isLoading = false;
        isNotMore = false;
        isReload = false;
        // Unsubscribing cancels pending reads, requests and saves, so their callbacks stop
        // changing this store.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public StoreChangeEvent getChangeEvent() {
        return new TravelChangeEvent();
    }

    @Override
    public void onAction(Action action) {
        // Cleared at the start of every action, whatever its type.
        isFinished = false;
        switch (action.getType()) {
            // 获取城市
            case TravelActionType.GetCities:
                LogUtils.d(TAG, "onAction()#GetCities");
                fetchCitie(getContext(),mCountryId,(mPage - 1) * PAGE_SIZE, PAGE_SIZE);
                break;
            // 从服务器获取城市
            case TravelActionType.GetCitiesFromNetwork:
                fetchCityFromServer(getContext(),mCountryId);
                break;
            // 添加城市
            case TravelActionType.AddCity:
                LogUtils.d(TAG, "onAction()#AddCity");
                City city = (City) action.getData();
                if (city != null) {
                    // A null payload adds nothing, and there is no duplicate check, so the same
                    // city added twice appears twice.
                    mHasSelectedCities.add(city);
                }
                isShowConfirm = ListUtils.NotEmpty(mHasSelectedCities);
                emitStoreChange();
                break;
            // 删除城市
            case TravelActionType.RemoveCity:
                LogUtils.d(TAG, "onAction()#RemoveCity");
                if (action.getData() instanceof City) {
                    City pCity = (City) action.getData();
                    for (int i = 0; i < mHasSelectedCities.size(); i++) {
                        City cmpCity = mHasSelectedCities.get(i);
                        // Only the first entry with an equal getCnTitle is removed; breaking right
                        // after remove also avoids stepping past the element that shifted into
                        // index i.
                        if (cmpCity.getCnTitle().equals(pCity.getCnTitle())) {
                            mHasSelectedCities.remove(i);
                            break;
                        }
                    }
                } else if (action.getData() != null) {
                    // Unboxing to int selects the List.remove(int) index overload instead of
                    // remove(Object); an index outside the list throws IndexOutOfBoundsException.
                    int p = (Integer) action.getData();
                    mHasSelectedCities.remove(p);
                }
                isShowConfirm = ListUtils.NotEmpty(mHasSelectedCities);
                emitStoreChange();
                break;
            // 设置已选的城市（详情中修改城市使用）
            case TravelActionType.SetSelectedCities:
                LogUtils.d(TAG, "onAction()#SetSelectedCities");
                mHasSelectedCities = (List<City>) action.getData();
                isShowConfirm = ListUtils.NotEmpty(mHasSelectedCities);
                emitStoreChange();
                break;
            // 保存国家id（是否重新加载城市列表）
            case TravelActionType.SaveCountryId:
                LogUtils.d(TAG, "onAction()#SaveCountryId");
                String countryId = (String) action.getData();
                // With no country yet, or a different one, paging restarts at page 1 and the
                // loaded cities are cleared; saving the same country keeps the loaded pages and
                // sets isReload to false. No change event is emitted here.
                if (StringUtils.isEmpty(mCountryId)) {
                    isReload = true;
                    mCountryId = countryId;
                    mPage = 1;
                    if (mCities != null) {
                      mCities.clear();
                    }
                } else {
                    if (!mCountryId.equals(countryId)) {
                        mCountryId = countryId;
                        isNotMore = false;
                        isReload = true;
                        mPage = 1;
                        if (mCities != null) {
                            mCities.clear();
                        }
                    } else {
                        isReload = false;
                    }
                }
                break;
            // 保存Trip
            case TravelActionType.SaveTrip:
                LogUtils.d(TAG, "onAction()#SaveTrip");
                mTrip = (Trip) action.getData();
                break;
            // 保存Title
            case TravelActionType.SaveTitle:
                LogUtils.d(TAG, "onAction()#SaveTitle");
                mTitle = (String) action.getData();
                break;
        }
    }

    /**
     * 本地获取城市
     * @param context
     * @param countryId
     * @param from 起始点
     * @param size 数据量
     */
    private void fetchCitie(final Context context, final String countryId, final int from,
            final int size) {
        LogUtils.d(TAG,"fetchCitie()# from: "+from +",size: "+size);
        // Observable.just only starts the chain; the query runs in map on the io scheduler, and
        // with no observeOn the subscriber callbacks also run on that background thread.
        Subscription subscription = Observable.just("").subscribeOn(Schedulers.io())
                .map(new Func1<String, List<City>>() {
                    @Override
                    public List<City> call(String s) {
                        return TravelDBHelper.getCities(context,countryId,from,size);
                    }
                })
                .subscribe(new Subscriber<List<City>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG,"fetchCitie()#onError");
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // A local read failure marks paging complete and falls back to the server
                        // using the fields mCountryId and mPage, not this method's parameters.
                        isNotMore = true;
                        fetchCityFromServer(getContext(),mCountryId);
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        if (ListUtils.NotEmpty(cities)) {
                            if (mCities != null) {
                                mCities.addAll(cities);
                            } else {
                                mCities = cities;
                            }
                            // A short page ends paging: with size 25, reading 10 rows sets
                            // isNotMore, while 25 rows leaves it open for the next GetCities.
                            if (cities.size() < size) {
                                isNotMore = true;
                            }
                            // mPage advances only when rows arrived, so an empty local page is
                            // requested from the server under the same page number.
                            mPage ++;
                        } else {
                            // An empty local page means nothing is cached there yet, so the UI is
                            // told a load is under way before the server request starts.
                            isLoading = true;
                            emitStoreChange();
                            fetchCityFromServer(getContext(),mCountryId);
                        }
                        // Runs in both branches, so the empty case emits twice, once on each side
                        // of starting the server request.
                        emitStoreChange();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 通过网络获取城市
     * @param context
     * @param countryId
     */
    private void fetchCityFromServer(final Context context, final String countryId) {
        LogUtils.d(TAG, "fetchCityFromServer()#page size: " + mPage);
        // mPage goes to the server as the page number along with PAGE_SIZE; the request runs on a
        // new thread, and with no observeOn so do its callbacks.
        Subscription subscription = mCountryApis.getCities(countryId, mPage, PAGE_SIZE)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<List<City>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        isLoading = false;
                        isNotMore = true;
                        emitStoreChange();
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        isLoading = false;
                        if (ListUtils.NotEmpty(cities)) {
                            if (mCities != null) {
                                mCities.addAll(cities);
                            } else {
                                mCities = cities;
                            }
                            // The offset is taken before mPage++, so it matches the page just
                            // fetched: page 2 is saved from row 25. A full page of 25 keeps paging
                            // open, while 24 rows ends it.
                            saveCities(context,countryId,cities,(mPage - 1) * PAGE_SIZE);
                            isNotMore = !(cities.size() >= PAGE_SIZE);
                            mPage ++;
                        } else {
                            // An empty server page resets mPage to 1 and ends paging; cities
                            // already in mCities stay.
                            mPage = 1;
                            isNotMore = true;
                        }
                        emitStoreChange();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void saveCities(final Context context,final String countryId,final List<City> cities,final int from) {
        // Writes one fetched page to local storage on the io scheduler; the result is discarded
        // and errors are only logged.
        Subscription subscription = Observable.just("").subscribeOn(Schedulers.io())
                .map(new Func1<String , Object>() {
                    @Override
                    public Object call(String s) {
                        LogUtils.d(TAG,"saveCities()#from: "+from);
                        TravelDBHelper.saveCities(context, countryId, cities, from);
                        return null;
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "saveCities()#onError");
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Getters return the live lists, not copies.
     */
    public List<City> getCities() {
        return mCities;
    }

    public List<City> getHasSelectedCities() {
        return mHasSelectedCities;
    }

    public boolean isShowConfirm() {
        return isShowConfirm;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isNotMore() {
        return isNotMore;
    }

    public boolean isReload() {
        return isReload;
    }

    public Trip getTrip() {
        return mTrip;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getStatus() {
        return mStatus;
    }

    public boolean isFinished() {
        return isFinished;
    }
}
