/*
 * Turns trip-screen events into TravelActions, and runs network requests first when a trip is
 * created or saved. Creating a trip looks up the start and end cities by Chinese name while, in
 * parallel, fetching each city's POIs for as many days as it has day trips. The two results are
 * zipped and copied into the passed Trip. The user flows then upload it through postTrip, and the
 * guest flows post it locally. Saving a modified trip fetches the POIs again, then either uploads
 * with putTrip or posts locally. Every subscription lives in one CompositeSubscription that exists
 * only between onCreate and onDestroy, and every request failure is posted as an ErrorAction.
 */
package com.dalmelor.silknets.travel.actions;

import android.support.annotation.NonNull;

import com.dalmelor.silknets.base.actions.ActionsCreator;
import com.dalmelor.silknets.base.actions.ErrorAction;
import com.dalmelor.silknets.common.apis.CityApis;
import com.dalmelor.silknets.common.apis.SearchApis;
import com.dalmelor.silknets.common.apis.TripApis;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.search.bean.DestinationSearch;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.PoisList;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.utils.TripHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResultActionsCreator extends ActionsCreator {
    private static final String TAG = "ResultActionsCreator";
    /**
     * API clients built once in the constructor and shared by every request: mCityApis fetches
     * POIs, mSearchApis looks up cities by name, and mTripApis creates and updates trips.
     */
    private CityApis mCityApis;
    private TripApis mTripApis;
    private SearchApis mSearchApis;
    /**
     * Holds every subscription started here so that onDestroy can cancel them together. It exists
     * only between onCreate and onDestroy, and the request methods add to it without a null check,
     * so they must only be called inside that window.
     */
    private CompositeSubscription mCompositeSubscription;


    public ResultActionsCreator() {
        mCityApis = new CityApis();
        mTripApis = new TripApis();
        mSearchApis = new SearchApis();
    }

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run twice, or run without onCreate. Unsubscribing also
        // stops callbacks that would otherwise post actions after teardown.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    public void generateTrip() {
        postAction(new TravelAction(TravelActionType.GenerateTrip, null));
    }

    /**
     * 检测标题，如果标题为空，弹出提示
     */
    private boolean checkTitle(String title) {
        // Returns true when the title is empty, after TitleIsEmpty has already been posted. Each
        // caller then returns at once, before any request is built.
        boolean empty = false;
        if (StringUtils.isEmpty(title)) {//未填写标题，弹出提示
            postAction(new TravelAction(TravelActionType.TitleIsEmpty, null));
            empty = true;
        }
        return empty;
    }

    /**
     * 生成行程
     */
    public void createTripByUser(@NonNull final Trip newTrip, final String title) {
        if (checkTitle(title)) return;
        //根据城市中文名称查询城市ID
        List<String> reqCities = new ArrayList<>();
        // When start and end share a Chinese title, only one name is searched, so a one-element
        // result later means the trip starts and ends in the same city. For example, start X and
        // end Y request [X, Y]; the code then reads result 0 as the start and result 1 as the end.
        if (newTrip.getStartCity().getCnTitle().equals(newTrip.getEndCity().getCnTitle())) {
            reqCities.add(newTrip.getStartCity().getCnTitle());
        } else {
            reqCities.add(newTrip.getStartCity().getCnTitle());
            reqCities.add(newTrip.getEndCity().getCnTitle());
        }
        // This Observable is subscribed only through the zip below. With no city trips, nothing is
        // subscribed and no action is posted at all.
        Observable<List<DestinationSearch>> observableCities = mSearchApis.searchCities(reqCities);
        //查询城市景点、酒店、餐厅等信息
        if (ListUtils.NotEmpty(newTrip.getCitytrips())) {
            List<Observable<PoisList>> observableList = new ArrayList<>();
            // Cities without an id are skipped, so the POI requests keep city order but can be
            // fewer than the city trips. For cities [A with id, B without, C with id], the
            // requests are A, then C.
            for (CityTripBean city : newTrip.getCitytrips()) {
                if (StringUtils.NotEmpty(city.getCity().getId())) {
                    // One POI set is requested per day trip, so a city with three day trips asks
                    // for three days.
                    int days = city.getDaytrips().size();
                    //查询每天的景点、酒店、餐厅信息
                    Observable<PoisList> observablePois = mCityApis.getCityPois(city.getCity().getId(), days)
                            .subscribeOn(Schedulers.newThread());
                    if (observablePois != null) {
                        observableList.add(observablePois);
                    }
                }
            }
            // If every city id was empty, observableList is empty and zip completes without
            // emitting. An empty list is then emitted instead, so the outer zip still calls back.
            Observable<List<PoisList>> observablePoisList = Observable.zip(observableList, new FuncN<List<PoisList>>() {
                @Override
                public List<PoisList> call(Object... args) {
                    // Zip passes results in the order of observableList, so element i is the POIs
                    // of the i-th city that had an id. The cast holds because every source emits
                    // PoisList.
                    List<PoisList> list = new ArrayList<>();
                    for (Object object : args) {
                        list.add((PoisList) object);
                    }
                    return list;
                }
            }).defaultIfEmpty(new ArrayList<PoisList>()).subscribeOn(Schedulers.newThread());
            // Runs only after both the city search and all POI requests have emitted. Any single
            // failure goes to onError and posts CreateTripError.
            Subscription subscription = Observable.zip(observableCities, observablePoisList, new Func2<List<DestinationSearch>, List<PoisList>, Trip>() {
                @Override
                public Trip call(List<DestinationSearch> destinationSearches, List<PoisList> poisLists) {
                    // With an empty search result, the trip is returned unchanged and no POIs are
                    // merged either, but it is still titled and uploaded.
                    if (ListUtils.NotEmpty(destinationSearches)) {
                        if (destinationSearches.size() == 1) {//出发地就是目的地
                            DestinationSearch startCity = destinationSearches.get(0);//出发城市
                            // The search result's id, image URLs and both titles replace what the
                            // user entered, so from here on the trip carries the ids the server
                            // knows.
                            newTrip.startCity.setId(startCity.getId());
                            newTrip.startCity.setImageUrls(startCity.getImage_urls());
                            newTrip.startCity.setCnTitle(startCity.getCn_title());
                            newTrip.startCity.setEnTitle(startCity.getEn_title());
                            //重新设置目的地
                            newTrip.endCity.setId(startCity.getId());
                            newTrip.endCity.setImageUrls(startCity.getImage_urls());
                            newTrip.endCity.setCnTitle(startCity.getCn_title());
                            newTrip.endCity.setEnTitle(startCity.getEn_title());
                        } else if (destinationSearches.size() > 1) {
                            //出发城市
                            DestinationSearch startCity = destinationSearches.get(0);
                            newTrip.startCity.setId(startCity.getId());
                            newTrip.startCity.setImageUrls(startCity.getImage_urls());
                            newTrip.startCity.setCnTitle(startCity.getCn_title());
                            newTrip.startCity.setEnTitle(startCity.getEn_title());
                            //目的城市
                            DestinationSearch endCity = destinationSearches.get(1);
                            newTrip.endCity.setId(endCity.getId());
                            newTrip.endCity.setImageUrls(endCity.getImage_urls());
                            newTrip.endCity.setCnTitle(endCity.getCn_title());
                            newTrip.endCity.setEnTitle(endCity.getEn_title());
                        }
                        if (ListUtils.NotEmpty(poisLists)) {
                            // POIs are merged into newTrip itself, and that same object is
                            // returned. The caller's Trip is therefore modified in place, not
                            // copied.
                            TripHelper.addPoisToTripforCreated(newTrip, poisLists);
                        }
                    }
                    return newTrip;
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Trip>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.d(TAG, "createTripByUser is failed");
                    if (e != null) {
                        e.printStackTrace();
                    }
                    postAction(new ErrorAction(TravelActionType.CreateTripError, null));
                }

                @Override
                public void onNext(Trip trip) {
                    if (trip != null) {
                        // The title is applied only after both lookups succeed, and this runs on
                        // the main thread because of observeOn.
                        trip.setTitle(title);
                        // Logged-in flow: the trip is uploaded with postTrip, and the result
                        // arrives later as UserCreateTrip.
                        postTrip(trip);
                    }
                }
            });
            // Registering the subscription lets onDestroy cancel it, along with the postTrip call
            // it would trigger.
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * 游客生成行程
     */
    public void createTripByGuest(final Trip newTrip, final String title) {
        if (checkTitle(title)) return;
        //根据城市中文名称查询城市ID
        List<String> reqCities = new ArrayList<>();
        if (newTrip.getStartCity().getCnTitle().equals(newTrip.getEndCity().getCnTitle())) {
            reqCities.add(newTrip.getStartCity().getCnTitle());
        } else {
            reqCities.add(newTrip.getStartCity().getCnTitle());
            reqCities.add(newTrip.getEndCity().getCnTitle());
        }
        Observable<List<DestinationSearch>> observableCities = mSearchApis.searchCities(reqCities);
        //查询城市景点、酒店、餐厅等信息
        if (ListUtils.NotEmpty(newTrip.getCitytrips())) {
            List<Observable<PoisList>> observableList = new ArrayList<>();
            for (CityTripBean city : newTrip.getCitytrips()) {
                if (StringUtils.NotEmpty(city.getCity().getId())) {
                    int days = city.getDaytrips().size();
                    //查询每天的景点、酒店、餐厅信息
                    Observable<PoisList> observablePois = mCityApis.getCityPois(city.getCity().getId(), days)
                            .subscribeOn(Schedulers.newThread());
                    if (observablePois != null) {
                        observableList.add(observablePois);
                    }
                }
            }
            Observable<List<PoisList>> observablePoisList = Observable.zip(observableList, new FuncN<List<PoisList>>() {
                @Override
                public List<PoisList> call(Object... args) {
                    List<PoisList> list = new ArrayList<>();
                    for (Object object : args) {
                        list.add((PoisList) object);
                    }
                    return list;
                }
            }).defaultIfEmpty(new ArrayList<PoisList>()).subscribeOn(Schedulers.newThread());
            Subscription subscription = Observable.zip(observableCities, observablePoisList, new Func2<List<DestinationSearch>, List<PoisList>, Trip>() {
                @Override
                public Trip call(List<DestinationSearch> destinationSearches, List<PoisList> poisLists) {
                    if (ListUtils.NotEmpty(destinationSearches)) {
                        if (destinationSearches.size() == 1) {//出发地就是目的地
                            DestinationSearch startCity = destinationSearches.get(0);//出发城市
                            // Reads the public DestinationSearch fields directly, where the user
                            // flow calls getters.
                            newTrip.startCity.setId(startCity.id);
                            newTrip.startCity.setImageUrls(startCity.image_urls);
                            newTrip.startCity.setCnTitle(startCity.cn_title);
                            newTrip.startCity.setEnTitle(startCity.en_title);
                            //重新设置目的地
                            newTrip.endCity.setId(startCity.id);
                            newTrip.endCity.setImageUrls(startCity.image_urls);
                            newTrip.endCity.setCnTitle(startCity.cn_title);
                            newTrip.endCity.setEnTitle(startCity.en_title);
                        } else {
                            //出发城市
                            DestinationSearch startCity = destinationSearches.get(0);
                            newTrip.startCity.setId(startCity.id);
                            newTrip.startCity.setImageUrls(startCity.image_urls);
                            newTrip.startCity.setCnTitle(startCity.cn_title);
                            newTrip.startCity.setEnTitle(startCity.en_title);
                            //目的城市
                            DestinationSearch endCity = destinationSearches.get(1);
                            newTrip.endCity.setId(endCity.id);
                            newTrip.endCity.setImageUrls(endCity.image_urls);
                            newTrip.endCity.setCnTitle(endCity.cn_title);
                            newTrip.endCity.setEnTitle(endCity.en_title);
                        }
                        if (ListUtils.NotEmpty(poisLists)) {
                            TripHelper.addPoisToTripforCreated(newTrip, poisLists);
                        }
                    }
                    return newTrip;
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Trip>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.d(TAG, "createTripByGuest is failed");
                    if (e != null) {
                        e.printStackTrace();
                    }
                    postAction(new ErrorAction(TravelActionType.CreateTripError, null));
                }

                @Override
                public void onNext(Trip trip) {
                    if (trip != null) {
                        trip.setTitle(title);
                        // Guest flow: the trip is not uploaded. It is posted locally as
                        // GuestCreateTrip.
                        postAction(new TravelAction(TravelActionType.GuestCreateTrip, trip));
                    }
                }
            });
            // The result stays local: it is posted as GuestCreateTrip, no token is needed, and no
            // upload is made.
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * 添加一个或多个城市重新生成行程，个人中心登陆的状态下
     */
    public void addCity2NewTripByUser(@NonNull Trip newTrip, final String title) {
        if (checkTitle(title)) return;
        List<String> reqCities = new ArrayList<>();
        if (newTrip.getStartCity().getCnTitle().equals(newTrip.getEndCity().getCnTitle())) {
            reqCities.add(newTrip.getStartCity().getCnTitle());
        } else {
            reqCities.add(newTrip.getStartCity().getCnTitle());
            reqCities.add(newTrip.getEndCity().getCnTitle());
        }
        // A final alias so that the anonymous subscriber can reach the parameter.
        final Trip finalNewTrip = newTrip;
        // Unlike createTripByUser, no POIs are fetched here. Only the start and end cities are
        // resolved, and the city trips are uploaded as they are.
        Observable<List<DestinationSearch>> observableCities = mSearchApis.searchCities(reqCities);
        Subscription subscription = observableCities.subscribeOn(Schedulers
                .newThread()).subscribe(new Subscriber<List<DestinationSearch>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(TAG, "addCity2NewTripByUser is failed");
                if (e != null) {
                    e.printStackTrace();
                }
                postAction(new ErrorAction(TravelActionType.CreateTripError, null));
            }

            @Override
            public void onNext(List<DestinationSearch> destinationSearches) {
                // An empty result matches neither branch, so both cities keep what was entered,
                // and the trip is still titled and uploaded.
                if (destinationSearches.size() == 1) {
                    DestinationSearch startCity = destinationSearches.get(0);//出发城市
                    finalNewTrip.startCity.setId(startCity.getId());
                    finalNewTrip.startCity.setImageUrls(startCity.getImage_urls());
                    finalNewTrip.startCity.setCnTitle(startCity.getCn_title());
                    finalNewTrip.startCity.setEnTitle(startCity.getEn_title());
                    //重新设置目的地
                    finalNewTrip.endCity.setId(startCity.getId());
                    finalNewTrip.endCity.setImageUrls(startCity.getImage_urls());
                    finalNewTrip.endCity.setCnTitle(startCity.getCn_title());
                    finalNewTrip.endCity.setEnTitle(startCity.getEn_title());
                } else if (destinationSearches.size() > 1) {
                    //出发城市
                    DestinationSearch startCity = destinationSearches.get(0);
                    finalNewTrip.startCity.setId(startCity.getId());
                    finalNewTrip.startCity.setImageUrls(startCity.getImage_urls());
                    finalNewTrip.startCity.setCnTitle(startCity.getCn_title());
                    finalNewTrip.startCity.setEnTitle(startCity.getEn_title());
                    //目的城市
                    DestinationSearch endCity = destinationSearches.get(1);
                    finalNewTrip.endCity.setId(endCity.getId());
                    finalNewTrip.endCity.setImageUrls(endCity.getImage_urls());
                    finalNewTrip.endCity.setCnTitle(endCity.getCn_title());
                    finalNewTrip.endCity.setEnTitle(endCity.getEn_title());
                }
                finalNewTrip.setTitle(title);
                // postTrip is started from the search thread. Its own observeOn still delivers
                // UserCreateTrip or PostTripError on the main thread.
                postTrip(finalNewTrip);
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 游客方式增加一个或多个城市重新生成行程
     */
    public void addCity2NewTripByGuest(@NonNull Trip newTrip, final String title) {
        if (checkTitle(title)) return;
        List<String> reqCities = new ArrayList<>();
        if (newTrip.getStartCity().getCnTitle().equals(newTrip.getEndCity().getCnTitle())) {
            reqCities.add(newTrip.getStartCity().getCnTitle());
        } else {
            reqCities.add(newTrip.getStartCity().getCnTitle());
            reqCities.add(newTrip.getEndCity().getCnTitle());
        }
        final Trip finalNewTrip = newTrip;
        Observable<List<DestinationSearch>> observableCities = mSearchApis.searchCities(reqCities);
        // No observeOn here either, so GuestCreateTrip is posted from the search thread, not the
        // main thread.
        Subscription subscription = observableCities.subscribeOn(Schedulers
                .newThread()).subscribe(new Subscriber<List<DestinationSearch>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(TAG, "addCity2NewTripByGuest is failed");
                if (e != null) {
                    e.printStackTrace();
                }
                postAction(new ErrorAction(TravelActionType.CreateTripError, null));
            }

            @Override
            public void onNext(List<DestinationSearch> destinationSearches) {
                // Same city resolution as the user variant. An empty result leaves the cities as
                // entered, and the trip is still posted as GuestCreateTrip.
                if (destinationSearches.size() == 1) {
                    DestinationSearch startCity = destinationSearches.get(0);//出发城市
                    finalNewTrip.startCity.setId(startCity.getId());
                    finalNewTrip.startCity.setImageUrls(startCity.getImage_urls());
                    finalNewTrip.startCity.setCnTitle(startCity.getCn_title());
                    finalNewTrip.startCity.setEnTitle(startCity.getEn_title());
                    //重新设置目的地
                    finalNewTrip.endCity.setId(startCity.getId());
                    finalNewTrip.endCity.setImageUrls(startCity.getImage_urls());
                    finalNewTrip.endCity.setCnTitle(startCity.getCn_title());
                    finalNewTrip.endCity.setEnTitle(startCity.getEn_title());
                } else if (destinationSearches.size() > 1) {
                    //出发城市
                    DestinationSearch startCity = destinationSearches.get(0);
                    finalNewTrip.startCity.setId(startCity.getId());
                    finalNewTrip.startCity.setImageUrls(startCity.getImage_urls());
                    finalNewTrip.startCity.setCnTitle(startCity.getCn_title());
                    finalNewTrip.startCity.setEnTitle(startCity.getEn_title());
                    //目的城市
                    DestinationSearch endCity = destinationSearches.get(1);
                    finalNewTrip.endCity.setId(endCity.getId());
                    finalNewTrip.endCity.setImageUrls(endCity.getImage_urls());
                    finalNewTrip.endCity.setCnTitle(endCity.getCn_title());
                    finalNewTrip.endCity.setEnTitle(endCity.getEn_title());
                }
                finalNewTrip.setTitle(title);
                postAction(new TravelAction(TravelActionType.GuestCreateTrip, finalNewTrip));
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 拷贝行程
     *
     * @param trips Trip
     */
    public void postTrip(@NonNull Trip trips) {
        // Requires a logged-in user: the token comes from GlobalVariable's user info. The server's
        // copy of the trip is posted as UserCreateTrip, and a null reply counts as PostTripError.
        Subscription subscription = mTripApis.createTrip(GlobalVariable.getUserInfo().getToken(), trips)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Trip>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(TAG, "copyTrip is failed");
                        if (e != null) {
                            e.printStackTrace();
                        }
                        postAction(new ErrorAction(TravelActionType.PostTripError, null));
                    }

                    @Override
                    public void onNext(Trip trip) {
                        // A null reply is treated as a failure, so listeners receive either the
                        // server's trip or PostTripError, never a null payload.
                        if (trip != null) {
                            postAction(new TravelAction(TravelActionType.UserCreateTrip, trip));
                        } else {
                            LogUtils.e(TAG, "return trip is null at copyTrip()");
                            postAction(new ErrorAction(TravelActionType.PostTripError, null));
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Private. It is called only from modifyTripByUser, either after the POIs are merged or when
     * no city had an id to fetch for.
     */
    private void putTrip(Trip trip) {
        // Updates the trip by its id. Success posts UserPutTrip; an error or a null reply posts
        // PutTripError.
        Subscription subscription = mTripApis.putTrip(trip.id, GlobalVariable.getUserInfo().getToken(), trip).subscribeOn(Schedulers
                .newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Trip>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(TAG, "putTrip is failed");
                if (e != null) {
                    e.printStackTrace();
                }
                postAction(new ErrorAction(TravelActionType.PutTripError, null));
            }

            @Override
            public void onNext(Trip trip) {
                //更新行程成功
                if (trip != null) {
                    postAction(new TravelAction(TravelActionType.UserPutTrip, trip));
                } else {
                    LogUtils.e(TAG, "return trip is null at putTrip()");
                    postAction(new ErrorAction(TravelActionType.PutTripError, null));
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 保存并修改行程
     */
    public void modifyTripByUser(final Trip trip, final String title) {
        if (checkTitle(title)) return;
        //查询城市景点、酒店、餐厅等信息
        List<Observable<PoisList>> observableList = new ArrayList<>();
        // Unlike trip creation, the city trips are iterated without an emptiness check, so
        // getCitytrips must return a list here.
        for (CityTripBean city : trip.getCitytrips()) {
            if (StringUtils.NotEmpty(city.getCity().getId())) {
                int days = city.getDaytrips().size();
                //查询每天的景点、酒店、餐厅信息
                Observable<PoisList> observablePois = mCityApis.getCityPois(city.getCity().getId(), days).subscribeOn(Schedulers.newThread());
                if (observablePois != null) {
                    observableList.add(observablePois);
                }
            }
        }
        // When no city had an id, the trip is saved without new POIs, with the new title applied.
        if (ListUtils.NotEmpty(observableList)) {
            // No defaultIfEmpty is needed, since this branch runs only when at least one POI
            // request exists.
            Subscription subscription = Observable.zip(observableList, new FuncN<List<PoisList>>() {
                @Override
                public List<PoisList> call(Object... args) {
                    List<PoisList> list = new ArrayList<>();
                    for (Object object : args) {
                        list.add((PoisList) object);
                    }
                    return list;
                }
            }).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<List<PoisList>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Posts type 302 with the Throwable as payload, rather than CreateTripError
                    // with null as the creation flows do.
                    postAction(new ErrorAction(302, e));
                }

                @Override
                public void onNext(List<PoisList> poisLists) {
                    if (ListUtils.NotEmpty(poisLists)) {
                        // The title is set, the POIs merged and the upload started only when a
                        // non-empty list arrives.
                        trip.setTitle(title);
                        //向行程中填充景点、酒店、餐厅数据
                        TripHelper.addPoi2City(trip.getCitytrips(), poisLists);
                        // putTrip is started from the zip's worker thread. Its observeOn moves
                        // UserPutTrip or PutTripError onto the main thread.
                        putTrip(trip);
                    }
                }
            });
            mCompositeSubscription.add(subscription);
        } else {
            trip.setTitle(title);
            putTrip(trip);
        }
    }

    /**
     * 游客方式保存并修改行程
     */
    public void modifyTripByGuest(final Trip trip, final String title) {
        if (checkTitle(title)) return;
        //查询城市景点、酒店、餐厅等信息
        List<Observable<PoisList>> observableList = new ArrayList<>();
        for (CityTripBean city : trip.getCitytrips()) {
            if (StringUtils.NotEmpty(city.getCity().getId())) {
                int days = city.getDaytrips().size();
                //查询每天的景点、酒店、餐厅信息
                Observable<PoisList> observablePois = mCityApis.getCityPois(city.getCity().getId(), days).subscribeOn(Schedulers.newThread());
                if (observablePois != null) {
                    observableList.add(observablePois);
                }
            }
        }
        // The guest path is local, posting GuestPutTrip, including the no-POI branch below.
        if (ListUtils.NotEmpty(observableList)) {
            Subscription subscription = Observable.zip(observableList, new FuncN<List<PoisList>>() {
                @Override
                public List<PoisList> call(Object... args) {
                    List<PoisList> list = new ArrayList<>();
                    for (Object object : args) {
                        list.add((PoisList) object);
                    }
                    return list;
                }
            }).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<List<PoisList>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // The guest flow reports failures as ModifyTripErr, carrying the Throwable.
                    postAction(new ErrorAction(TravelActionType.ModifyTripErr, e));
                }

                @Override
                public void onNext(List<PoisList> poisLists) {
                    if (ListUtils.NotEmpty(poisLists)) {
                        trip.setTitle(title);
                        //向行程中填充景点、酒店、餐厅数据
                        TripHelper.addPoi2City(trip.getCitytrips(), poisLists);
                        // Posted from the POI worker thread, since this chain has no observeOn.
                        postAction(new TravelAction(TravelActionType.GuestPutTrip, trip));
                    }
                }
            });
            mCompositeSubscription.add(subscription);
        } else {
            trip.setTitle(title);
            postAction(new TravelAction(TravelActionType.GuestPutTrip, trip));
        }
    }

    /**
     * 增加一天
     */
    public void addDays(int pos) {
        // pos is passed unchanged, unlike swapDayInTrip, which shifts its positions down by one.
        postAction(new TravelAction(TravelActionType.AddDays, pos));
    }

    /**
     * 减少一天
     */
    public void subDays(int pos) {
        postAction(new TravelAction(TravelActionType.SubDays, pos));
    }

    /**
     * 删除一天行程
     */
    public void delDayInTrip(int pos) {
        postAction(new TravelAction(TravelActionType.DelDayInTrip, pos));
    }

    /**
     * 交换行程中的两天
     *
     * @param from 交换起点位置
     * @param to   交换终点位置
     */
    public void swapDayInTrip(int from, int to) {
        // from and to arrive one-based and are stored zero-based, so swapping days 2 and 3 posts
        // {from=1, to=2}. The receiver must read the keys "from" and "to".
        Map<String, Object> map = new Hashtable<>();
        map.put("from", from - 1);
        map.put("to", to - 1);
        postAction(new TravelAction(TravelActionType.SwapDayInTrip, map));
    }

    /**
     * 进入编辑状态
     */
    public void editTrip() {
        postAction(new TravelAction(TravelActionType.EditTrip, null));
    }

    /**
     * 日期选择
     */
    public void modifyDate(int year, int monthOfYear, int dayOfMonth, int pos) {
        // The date parts and pos go under fixed string keys that the receiver must read by the
        // same names. No range check is made on any of them.
        Map<String, Object> map = new HashMap<>();
        map.put("year", year);
        map.put("monthOfYear", monthOfYear);
        map.put("dayOfMonth", dayOfMonth);
        map.put("pos", pos);
        postAction(new TravelAction(TravelActionType.ModifyDate, map));
    }

    /**
     *保存行程
     */
    public void saveTrip(Trip trip) {
        postAction(new TravelAction(TravelActionType.SaveTrip, trip));
    }

    public void setHasSelectedCity(List<City> cities) {
        postAction(new TravelAction(TravelActionType.SaveHasSelectedCity, cities));
    }

    /**
     *保存标题
     */
    public void saveTitle(String title) {
        // Posts the title as given; unlike the creation and modify flows, no empty-title check
        // runs here.
        postAction(new TravelAction(TravelActionType.SaveTitle, title));
    }

    /**
     *保存状态
     */
    public void saveStatus(int status) {
        postAction(new TravelAction(TravelActionType.SaveStatus, status));
    }
}
