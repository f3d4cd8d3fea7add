/*
 * Holds hotel-booking data for the booking screens. onAction dispatches on the action type to one
 * of four BookingApis calls. Each runs on a new thread and delivers on the main thread, where its
 * subscriber stores the result, sets mStatus to a BookStatus code and calls emitStoreChange.
 * Listeners then read getStatus and the getters. Separately, registerHotelCity, run from onResume,
 * listens on RxBus for EventHotelCity and keeps the city. onCreate must run before a province or
 * city fetch, since those add to mComp, which is created there.
 */
package com.dalmelor.silknets.booking.store;

import android.content.Context;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.booking.action.BookActionType;
import com.dalmelor.silknets.booking.bean.HotelCity;
import com.dalmelor.silknets.booking.bean.Province;
import com.dalmelor.silknets.booking.interfaces.BookStatus;
import com.dalmelor.silknets.common.apis.BookingApis;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.RxJavaUtils;
import com.dalmelor.silknets.ticket.bean.HotelDetails;
import com.dalmelor.silknets.ticket.bean.HotelListResult;
import com.dalmelor.silknets.ticket.bean.SearchHotel;
import com.dalmelor.silknets.ticket.bean.SearchHotelDetails;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BookHotelStore extends Store {
    private static final String TAG = "BookHotelStore";
    /**
     * Each store instance has its own API object.
     */
    private BookingApis mBookingApi = new BookingApis();
    /**
     * mComp is null until onCreate. The province and city fetches add their subscriptions to it,
     * so onDestroy can cancel them while they are still running.
     */
    private CompositeSubscription mComp;
    /**
     * The RxBus subscription is kept outside mComp so that it can be replaced on each resume
     * without touching the fetch subscriptions.
     */
    private Subscription mHotelCitySub;
    /**
     * One status is shared by all requests, so whichever request finishes last sets it. It starts
     * at 0, which matches none of the BookStatus codes (1 to 7).
     */
    private int mStatus;
    /**
     * The lists keep their last non-empty result; a failed or empty province or city fetch leaves
     * the old list in place.
     */
    private List<Province> provinceList;
    private List<HotelCity> hotelCityList;
    private List<HotelListResult> hotelList;
    private HotelDetails hotelDetails;
    private String hotelUrl;
    private HotelCity city;





    public BookHotelStore(Context context, String TAG) {
        super(context, TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any province or city fetch that runs before this line would call add on a null mComp.
        mComp=new CompositeSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes again on every resume; the previous city subscription is cancelled first,
        // so only one listener is active.
        registerHotelCity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxJavaUtils.unsubscribe(mComp);
        // mHotelCitySub is cleared to null so that a later registerHotelCity finds no stale
        // subscription to cancel.
        if (mHotelCitySub != null) {
            mHotelCitySub.unsubscribe();
            mHotelCitySub = null;
        }
    }

    @Override
    protected StoreChangeEvent getChangeEvent() {
        // A new event object is built on each call.
        return new BookChangeEvent();

    }

    @Override
    public void onAction(Action action) {

        // Unknown types are ignored.
        int type = action.getType();
        switch (type) {

            case BookActionType.getProvince:
                fetchProvince();
                break;
            case BookActionType.getHotelCity:
                // The action's data must be a String id; any other type throws ClassCastException
                // here.
                String id = (String) action.getData();
                fetchHotelCity(id);
                break;
            case BookActionType.getHotel:
                // The data must be a SearchHotel, just as getHotelDetails below needs a
                // SearchHotelDetails.
                SearchHotel searchHotel = (SearchHotel) action.getData();
                serchHotel(searchHotel);
                break;
            case BookActionType.getHotelDetails:
                SearchHotelDetails searchHotelDetails= (SearchHotelDetails) action.getData();
                serchHotelDetails(searchHotelDetails);
                break;
        }
    }

    private void fetchProvince() {

        // subscribeOn runs the request on a fresh thread, and observeOn moves the callbacks to the
        // main thread, so the field writes and emitStoreChange all happen there.
        Subscription subscribe = mBookingApi.getProvince()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<List<Province>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(TAG, "fetchProvince()OnError()");
                        e.printStackTrace();
                        mStatus = BookStatus.ProvinceError;
                        emitStoreChange();

                    }

                    @Override
                    public void onNext(List<Province> provinces) {
                        // A null or empty list counts as ProvinceError. For example, an answer
                        // with 0 provinces sets the error status, but getProvinceList still
                        // returns the previous list.
                        if (provinces!=null&&provinces.size()>0){
                            provinceList =provinces;
                            mStatus=BookStatus.ProvinceSucceed;
                        }else {

                            mStatus=BookStatus.ProvinceError;
                        }

                        emitStoreChange();

                    }
                });
       // Keeping the subscription in mComp lets onDestroy cancel a request that is still running.
       mComp.add(subscribe);

    }


    private void fetchHotelCity(String id) {
         Subscription subscribe = mBookingApi.getCity(id)
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeOn(Schedulers.newThread())
                 .subscribe(new Subscriber<List<HotelCity>>() {
                     @Override
                     public void onCompleted() {

                     }

                     @Override
                     public void onError(Throwable e) {
                         LogUtils.d(TAG, "fetchHotelCity()OnError()");
                         e.printStackTrace();

                         mStatus=BookStatus.HotelCityError;
                         emitStoreChange();

                     }

                     @Override
                     public void onNext(List<HotelCity> hotelCities) {

                         // As with provinces, an empty answer sets HotelCityError and keeps the
                         // old hotelCityList.
                         if (hotelCities!=null&&hotelCities.size()>0){
                             hotelCityList =hotelCities;
                             mStatus=BookStatus.HotelCitySucceed;

                         }else {

                             mStatus=BookStatus.HotelCityError;
                         }
                         emitStoreChange();
                     }
                 });
        mComp.add(subscribe);
    }

    private void serchHotel(SearchHotel searchHotel) {

        mBookingApi.searchHotelList(searchHotel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<List<HotelListResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(TAG, "serchHotel()OnError()");
                        e.printStackTrace();
                        mStatus=BookStatus.StatusHotelError;
                        emitStoreChange();

                    }

                    @Override
                    public void onNext(List<HotelListResult> hotels) {
                        // A non-empty answer replaces the list. An empty or null answer empties
                        // the old list in place, so a caller still holding the list from
                        // getHotelList sees it become empty.
                        if (hotels!=null&&hotels.size()>0) {
                            hotelList = hotels;
                            mStatus = BookStatus.StatusSucceed;
                            emitStoreChange();
                        }else {
                            if (hotelList != null) {
                                hotelList.clear();
                            }
                            mStatus=BookStatus.StatusHotelError;
                            emitStoreChange();
                        }
                    }
                });

    }

    private void serchHotelDetails(SearchHotelDetails searchHotelDetails) {
        // The detail search reuses the codes StatusSucceed and StatusHotelError from the
        // hotel-list search, so mStatus alone does not tell a listener which request finished.
        mBookingApi.searchHotelDetails(searchHotelDetails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<HotelDetails>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(TAG, "serchHotel()OnError()");
                        e.printStackTrace();
                        mStatus = BookStatus.StatusHotelError;
                        emitStoreChange();

                    }

                    // A null answer counts as an error, and the earlier details are kept.
                    @Override
                    public void onNext(HotelDetails hotelDetails) {
                        if (hotelDetails != null) {
                            // The qualified this is needed because the parameter shadows the field
                            // of the same name.
                            BookHotelStore.this.hotelDetails = hotelDetails;
                            mStatus = BookStatus.StatusSucceed;
                        } else {
                            mStatus = BookStatus.StatusHotelError;
                        }
                        emitStoreChange();
                    }
                });

    }
    private void fetchHotelUrl(String id) {

    }

    public List<String> getCity() {
        return null;
    }

    /**
     * The getters return the stored list references themselves, and each is null until its first
     * successful fetch.
     */
    public List<Province> getProvinceList() {
        return provinceList;
    }
    public List<HotelCity> getHotelCityList(){


        return hotelCityList;
    }
    /**
     *
     * @return 酒店城市
     */
    public HotelCity getHotelCity(){

        // city is null until an EventHotelCity with a non-null city arrives after onResume.
        return city;
    }
    public List<HotelListResult> getHotelList(){

        return hotelList;
    }
    public HotelDetails getHotelDetails() {
        return hotelDetails;
    }
    public int getStatus() {
        // The value is 0 until the first request finishes, because mStatus is never given a
        // starting value.
        return mStatus;
    }

    public String getHotelUrl() {
        return hotelUrl;
    }
    //获取订阅的酒店城市
    private void registerHotelCity() {
        // Cancelling first keeps only one bus listener active, however many times onResume runs.
        if (mHotelCitySub != null) {
            mHotelCitySub.unsubscribe();
        }
        mHotelCitySub = RxBus.getDefault().toObserverable(EventHotelCity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EventHotelCity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error ends this subscription with no status change; a new one is made on
                    // the next onResume.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EventHotelCity eventHotelCity) {
                        // Events with a null city are dropped, so the previous city stays and no
                        // change is emitted.
                        if (eventHotelCity != null && eventHotelCity.getCity() != null) {
                            city = eventHotelCity.getCity();
                            emitStoreChange();

                        }
                    }
                });


    }
}
