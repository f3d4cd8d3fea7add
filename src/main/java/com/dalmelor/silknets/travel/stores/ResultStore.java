/*
 * Holds the trip-planning state for the travel screens and changes it in response to dispatched
 * actions, telling views through emitStoreChange. onAction first clears the one-shot result flags,
 * then each action type edits the current trip, the trip list, the status bits, or a pending title
 * or city list, and views read the results through the getters. Trip lists come either from the
 * server page by page on a new thread or from the local database on the io scheduler, and both
 * deliver on the main thread. onCreate must run before fetchTripsFromNetwork, because that request
 * is added to the subscription container onCreate builds and onDestroy cancels.
 */
package com.dalmelor.silknets.travel.stores;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.common.apis.TripApis;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.travel.actions.TravelActionType;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.DayInTrip;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.interfaces.TravelStatus;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;
import com.dalmelor.silknets.travel.utils.TripHelper;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResultStore extends Store {

    private static final String TAG = "ResultStore";
    /**
     * Replaced by a cache load or by the first server page, and appended to by later server pages.
     */
    private List<Trip> mTrips;
    /**
     * The trip being edited. The day, city, date and swap actions dereference it without a null
     * check, so one of GenerateTrip, SaveTrip or a create/put action must have set it first.
     */
    private Trip mTrip;
    /**
     * Title kept only while no trip exists; read by GenerateTrip and by getTitle as a fallback.
     */
    private String mTitle;
    private List<City> mHasSelectedCity;
    /**
     * Holds the last map payload from ModifyDate or SwapDayInTrip.
     */
    private Map<String,Object> mParameter;
    private City mCity;
    private DayInTrip mDayInTrip;

    /**
     * City group index taken from the latest day, delete or date action payload.
     */
    private int mPosition;

    private TripApis mTripApis = new TripApis();
    private CompositeSubscription mCompositeSubscription;

    /**
     * Status bits: SaveStatus ORs values in, while ClearStatus and the error actions overwrite the
     * whole value.
     */
    private int mStatus = 0;
    /**
     * One-shot results. onAction clears every one of them before handling an action, so a view
     * sees one true only in the change event of the action that set it.
     */
    private boolean isCreated = false;
    private boolean isFinished = false;
    private boolean isDelfailed = false;
    private boolean isTitleEmpty = false;

    /**
     * One-based number of the next server page to request; it advances only after a full page.
     */
    private int indexPageNum = 1;
    /**
     * Once false, fetchTripsFromNetwork sends no further requests.
     */
    private boolean isListHasMore = true;


    public ResultStore(Context context, String tag) {
        super(context, tag);
    }

    @Override
    public StoreChangeEvent getChangeEvent() {
        // Builds a new TravelChangeEvent on every call.
        return new TravelChangeEvent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onDestroy unsubscribes this container, and an unsubscribed CompositeSubscription at once
        // unsubscribes anything added later, so each onCreate needs a fresh one.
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
        if (mCompositeSubscription != null) {
            // Cancels any server request still in flight so its callbacks no longer change this
            // store.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onAction(Action action) {

        // These are reset even for actions that emit no change, such as SaveTitle or SaveStatus.
        isCreated = false;
        isFinished = false;
        isDelfailed = false;
        isTitleEmpty = false;

        switch (action.getType()) {

            // This builds a new trip from the cities saved by SaveHasSelectedCity and the title
            // saved by SaveTitle while no trip existed. Day times are computed after the days exist.
            case TravelActionType.GenerateTrip: {
                mTrip = TripHelper.createTrip(mHasSelectedCity);
                TripHelper.setTripTitle(mTrip,mTitle);
                TripHelper.setDayInTripTime(mTrip);
                emitStoreChange();
            }
            break;

            case TravelActionType.GetTripsInServer: {
                // Does nothing once the server has returned a short page.
                fetchTripsFromNetwork();
            }
            break;

            case TravelActionType.GetTrips:{
                fetchTripsFromCache();
            }
            break;

            case TravelActionType.UserCreateTrip:{
                // isFinished tells the view that a create or put action has replaced the current
                // trip.
                isFinished = true;
                mTrip = (Trip)action.getData();
                emitStoreChange();
            }
            break;

            case TravelActionType.SaveStartCity: {
                // Choosing a start city also sets the same city as the end city. SaveEndCity can
                // then change the end city on its own.
                mTrip.setStartCity((City) action.getData());
                mTrip.setEndCity((City) action.getData());
                emitStoreChange();
            }
            break;

            case TravelActionType.SaveEndCity: {
                mTrip.setEndCity((City) action.getData());
                emitStoreChange();
            }
            break;

            case TravelActionType.AddDays: {
                // The payload is the city group index. A day is appended only while the group
                // holds fewer than 99 days: 98 days becomes 99, and at 99 nothing is added. Day
                // times are recomputed in both cases.
                mPosition = (int) action.getData();

                int index = 0;
                // 思路上需要获取当前CityTrip组
                CityTripBean cityTripBean = mTrip.getCitytrips().get(mPosition);
                int localCityDayCount = cityTripBean.getDaytrips().size();
                if (localCityDayCount <99) {
                    index = localCityDayCount + 1;
                    DayInTrip dayInTrip = new DayInTrip();
                    cityTripBean.getDaytrips().add(dayInTrip);
                }
                TripHelper.setDayInTripTime(mTrip);

                emitStoreChange();

            }
            break;

            case TravelActionType.SubDays: {
                // Removes the last day unless only one remains, so a group keeps at least one day;
                // with 3 days, index 2 is removed.
                mPosition = (int) action.getData();
                CityTripBean cityTripBean = mTrip.getCitytrips().get(mPosition);
                int index = 0;
                int localCityDayCount = cityTripBean.getDaytrips().size();
                if (localCityDayCount >1) {
                    index = localCityDayCount-1;
                    cityTripBean.getDaytrips().remove(index);
                }
                TripHelper.setDayInTripTime(mTrip);
                emitStoreChange();
            }
            break;

            case TravelActionType.DelDayInTrip: {

                // Removes the whole city group at the payload index. When only one group is left
                // it is kept and isDelfailed is set, and the change event is sent either way so
                // the view can report the outcome.
                if (mTrip.getCitytrips().size() > 1) {
                    mPosition = (int) action.getData();
                    mTrip.getCitytrips().remove(mPosition);
                }else {
                    isDelfailed = true;
                }

                emitStoreChange();

            }
            break;

            case TravelActionType.ClearStatus: {
                // A status of -1 has every bit set. Later SaveStatus ORs then leave it unchanged.
                mStatus = -1;
            }
            break;

            case TravelActionType.SaveTrip:{
                // Replaces the trip in memory only; nothing is written to the database here.
                mTrip  = (Trip)action.getData();
                emitStoreChange();
            }
            break;

            case TravelActionType.UserPutTrip:{
                isFinished = true;
                mTrip  = (Trip)action.getData();
                // Writes to the logged-in user's trip storage; GuestPutTrip uses the guest storage
                // instead.
                TravelDBHelper.updateUserTrip(getContext(), mTrip);
                emitStoreChange();
            }
            break;

            // The title is not followed by a change event. Without a trip it is held in mTitle
            // until GenerateTrip builds one.
            case TravelActionType.SaveTitle:{
                String title  = (String)action.getData();
                if (mTrip != null) {
                    mTrip.setTitle(title);
                }else {
                    mTitle = title;
                }
            }
            break;

            case TravelActionType.GuestCreateTrip:{
                isFinished = true;
                mTrip  = (Trip) action.getData();
                // A null payload stores null and sends no change event.
                if (mTrip != null) {
                    // An id that is already present is kept; only an empty id gets a locally made
                    // one.
                    if(StringUtils.isEmpty(mTrip.getId())){
                        // 以当前秒数的后6位作为本地行程ID
                        String tripID = String.valueOf(System.currentTimeMillis() /1000);
                        mTrip.setId(tripID.substring(tripID.length() - 6,tripID.length()));
                    }
                    TravelDBHelper.addGuestTrip(getContext(),mTrip);
                    emitStoreChange();
                }

            }
            break;

            case TravelActionType.GuestPutTrip:{
                isFinished = true;
                mTrip  = (Trip)action.getData();
                TravelDBHelper.updateGuestTrip(getContext(), mTrip);
                emitStoreChange();
            }
            break;

            case TravelActionType.SaveHasSelectedCity:{
                // Stored without a change event; only GenerateTrip reads it.
                mHasSelectedCity = (List<City>)action.getData();
            }
            break;

            case TravelActionType.TitleIsEmpty:{
                isTitleEmpty = true;
                emitStoreChange();
            }
            break;

            case TravelActionType.ModifyDate:{
                mParameter = (Map<String,Object>) action.getData();
                // The map must hold Integer values for year, monthOfYear, dayOfMonth and pos; a
                // missing key makes the unboxing cast throw NullPointerException.
                int year = (int) mParameter.get("year");
                int monthOfYear = (int) mParameter.get("monthOfYear");
                int dayOfMonth = (int) mParameter.get("dayOfMonth");

                mPosition = (int) mParameter.get("pos");

                String tempdata = String.valueOf(year);

                // monthOfYear counts from zero, hence the +1: monthOfYear 2 with dayOfMonth 5
                // gives the suffix "-03-05".
                if (monthOfYear<10){
                    tempdata =  tempdata + "-0"+(monthOfYear +1);
                }else {
                    tempdata =  tempdata + "-"+(monthOfYear +1);
                }

                if (dayOfMonth<10){
                    tempdata =  tempdata + "-0"+dayOfMonth;
                }else {
                    tempdata =  tempdata + "-"+dayOfMonth;
                }

                // The date is written only to the first day of the chosen city group, and
                // setDayInTripTime then runs over the whole trip.
                mDayInTrip =  mTrip.getCitytrips().get(mPosition).getDaytrips().get(0);

                try {
                    // The date is stored as a millisecond count in string form. If parsing fails,
                    // the day keeps its old date, but times are still recomputed and a change is
                    // still sent.
                    Date tempD = TimeUtils.String2Date(tempdata,"yyyy-MM-dd");
                    mDayInTrip.setDate(String.valueOf(tempD.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                TripHelper.setDayInTripTime(mTrip);
                emitStoreChange();
            }
            break;

            case TravelActionType.EditTrip:{
                // Sends no state change; it only prompts views to read the current trip again.
                emitStoreChange();
            }
            break;
            case TravelActionType.SwapDayInTrip:{
                mParameter = (Map<String,Object>) action.getData();

                int fromPos = (int) mParameter.get("from");
                int toPos = (int) mParameter.get("to");
                LogUtils.d(TAG,"swap dayintrip: "+fromPos+" -> "+toPos);
                // An index outside the city group list is ignored and no change event is sent.
                if(fromPos >= 0 && toPos >= 0 &&
                        fromPos < mTrip.getCitytrips().size() && toPos < mTrip.getCitytrips().size()){
                    Collections.swap(mTrip.getCitytrips(), fromPos, toPos);
                    emitStoreChange();
                }
            }
            break;
            case TravelActionType.SaveStatus:{
            int status = (int) action.getData();
            // ORing keeps earlier bits: starting from 0, status 4 gives 4, then status 1 gives 5.
            mStatus |= status;
            }
            break;

            case TravelActionType.GetTripsError:{
                // Replaces every status bit, so flags gathered by SaveStatus are lost.
                mStatus = TravelStatus.GetTripsError;
                emitStoreChange();
            }
            break;

            // CreateTripError and PostTripError both set TravelStatus.CreateTripError.
            case TravelActionType.CreateTripError:
            case TravelActionType.PostTripError:{
                mStatus = TravelStatus.CreateTripError;
                emitStoreChange();
            }
            break;

            case TravelActionType.PutTripError:{
                // PutTripError gets its own status value, unlike the two creation errors.
                mStatus = TravelStatus.putTripError;
                emitStoreChange();
            }
            break;

        }
    }

    /**
     * 过滤status状态大于2的
     */
    private void filterTrip(@NonNull List<Trip> list){

        if(!ListUtils.isEmpty(list)){
            for (int x = 0; x < mTrips.size(); x++) {
                Trip trip = mTrips.get(x);
                if(trip.status > 2){
                    mTrips.remove(x);
                }
            }
        }

    }

    public void fetchTripsFromNetwork() {
        if(isListHasMore) {
            // Needs a logged-in user for the token. The request runs on a new thread, and results
            // arrive on the main thread, so store fields and emitStoreChange are touched only
            // there.
            Subscription subscription = mTripApis.getTrips(GlobalVariable.getUserInfo().getToken(), indexPageNum)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<List<Trip>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d(TAG, "fetchTripsInServer() is failed");
                            if (e != null) {
                                e.printStackTrace();
                            }
                            // A network failure sets the same status value as GetTripsError, so
                            // views react to both the same way.
                            mStatus = TravelStatus.GetTripsError;
                            emitStoreChange();
                        }

                        @Override
                        public void onNext(List<Trip> tripList) {
                            // Page 1 replaces the list and later pages add to it, so a refresh has
                            // to start again from page 1.
                            if (indexPageNum <= 1) {
                                mTrips = tripList;
                            } else {
                                mTrips.addAll(tripList);
                            }

                            // 一页满10条时认为还有下一页
                            if (tripList.size() == 10) {
                                isListHasMore = true;
                                indexPageNum++;
                            } else {
                                isListHasMore = false;
                            }
                            emitStoreChange();
                        }
                    });

            // Added so onDestroy can cancel a request still in flight.
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * 从本地数据库获取数据
     */
    private void fetchTripsFromCache() {


        // The empty string only starts the chain; the map step runs the database read on the io
        // scheduler.
        Observable observable = Observable.just("").subscribeOn(Schedulers.io())
                .map(new Func1<String, List<Trip>>() {
                    @Override
                    public List<Trip> call(String s) {
                        List<Trip> tripList = null;
                        // The login state decides whether user or guest trips are loaded.
                        if(GlobalVariable.isLogined()){
                            tripList = TravelDBHelper.getUserTrips(getContext());
                        }else{
                            tripList = TravelDBHelper.getGuestTrips(getContext());
                        }
                        return tripList;
                    }
                });

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Trip>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A cache failure is only logged; unlike the server path, it sets no
                        // status and sends no change event.
                        LogUtils.d(TAG, "fetchTripsInServer() is failed");
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(List<Trip> tripList) {
                        // Replaces the list without touching the paging state used by the server
                        // path.
                        mTrips = tripList;
                        emitStoreChange();
                    }
                });
    }


    public List<Trip> getTrips() {
        // Returns the stored list itself, so changes made by callers show up in this store.
        return mTrips;
    }

    public Trip getTrip() {
        return mTrip;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTitle() {
        // Falls back in order: the current trip's title, then the pending title, then the default
        // string resource.
        return mTrip!=null?mTrip.getTitle():
                mTitle!=null?mTitle:
                getContext().getString(com.dalmelor.silknets.R.string.result_default_trip_title);
    }

    public List<City> getHasSelectedCities() {
        return mHasSelectedCity;
    }

    public boolean isCreated() {
        return isCreated;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public boolean isDelfailed() {
        return isDelfailed;
    }

    public boolean isTitleEmpty() {
        return isTitleEmpty;
    }
}
