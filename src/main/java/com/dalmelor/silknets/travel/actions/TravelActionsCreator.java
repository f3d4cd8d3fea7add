/*
 * Turns travel-screen requests into TravelAction events posted through the inherited postAction,
 * each tagged with a TravelActionType code and a payload. Most methods post straight away; only
 * delTrip may call TripApis, running the request on a new thread and posting a success or error
 * action back on the main thread. Pending requests are held in a CompositeSubscription that exists
 * from onCreate to onDestroy, so onCreate must run before a logged-in delete or leave.
 */
package com.dalmelor.silknets.travel.actions;

import com.dalmelor.silknets.base.actions.ActionsCreator;
import com.dalmelor.silknets.common.apis.TripApis;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.RxJavaUtils;
import com.dalmelor.silknets.travel.bean.Trip;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**行程创建*/
public class TravelActionsCreator extends ActionsCreator {
    private static final String TAG = "TravelActionsCreator";
    private TripApis mTripApis = new TripApis();
    /**
     * Created in onCreate and unsubscribed in onDestroy; delTrip adds each network subscription
     * here, so leaving the screen cancels any reply still pending.
     */
    private CompositeSubscription mComposi;

    @Override
    public void onCreate() {
        mComposi = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        RxJavaUtils.unsubscribe(mComposi);
    }
    public void getTrips(){
        // The payload is the current login flag rather than trip data.
        postAction(new TravelAction(TravelActionType.GetTrips,GlobalVariable.isLogined()));
    }
    public void getHots(){
        postAction(new TravelAction(TravelActionType.GetHots,GlobalVariable.isLogined()));
    }

    public void fetchTripsInServer(String userAuth, int type) {
        // Only an exact match on GetMoreTripsInServer asks for a further page; any other value,
        // such as GetTripsInServer or 0, posts GetTripsInServer, and the auth string is the
        // payload either way.
        if(type == TravelActionType.GetMoreTripsInServer)
            postAction(new TravelAction(TravelActionType.GetMoreTripsInServer,userAuth));
        else
            postAction(new TravelAction(TravelActionType.GetTripsInServer,userAuth));
    }

    public void fetchHotsInServer() {
        postAction(new TravelAction(TravelActionType.GetHots,null));
    }

    /**
     * 删除行程或退出行程
     */
    public void delTrip(Trip trip, final int pos, boolean isLoggedIn){
        // The sample trip with id "trip_example_id" is checked first in both branches, so it is
        // only removed locally and never reaches the server.
        if(isLoggedIn) {
            if ("trip_example_id".equals(trip.getId())) {
                postAction(new TravelAction(TravelActionType.DelExampleTrip, pos));
            } else if (trip.getStatus() == 1) {
                final Subscription sub = mTripApis.delTrip(trip.getId(), GlobalVariable.getUserInfo()
                        .getToken())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(e!=null){
                                    LogUtils.e(TAG,"onError() at delTrip()");
                                    e.printStackTrace();
                                }
                                // Any failure, including one with a null Throwable, ends in
                                // DelTripErr with a null payload.
                                postAction(new TravelAction(TravelActionType.DelTripErr,null));
                            }

                            @Override
                            public void onNext(Integer integer) {
                                // Only a reply of exactly 200 counts as success; null or any other
                                // code, e.g. 404, posts DelTripErr.
                                if (integer != null && integer == 200) {
                                    postAction(new TravelAction(TravelActionType.UserDelTrip, pos));
                                }else{
                                    postAction(new TravelAction(TravelActionType.DelTripErr,null));
                                }
                            }
                        });
                mComposi.add(sub);
            } else {
                final Subscription sub = mTripApis.leaveTrip(trip.getId(), GlobalVariable.getUserInfo().getToken())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if(e!=null){
                                    LogUtils.e(TAG,"onError() at leaveTrip()");
                                    e.printStackTrace();
                                }
                                postAction(new TravelAction(TravelActionType.LeaveTripErr,null));
                            }

                            @Override
                            public void onNext(Integer integer) {
                                // Same rule as the delete reply: 200 posts UserDelTrip for pos,
                                // anything else posts LeaveTripErr.
                                if (integer != null && integer == 200) {
                                    postAction(new TravelAction(TravelActionType.UserDelTrip, pos));
                                }else{
                                    postAction(new TravelAction(TravelActionType.LeaveTripErr,null));
                                }

                            }
                        });
                mComposi.add(sub);
            }
        }else{

            if ("trip_example_id".equals(trip.getId())) {
                postAction(new TravelAction(TravelActionType.DelExampleTrip, pos));
            } else {
                // Guests never touch the network here; any non-sample trip is passed on as
                // GuestDelTrip with only its position.
                postAction(new TravelAction(TravelActionType.GuestDelTrip, pos));
            }
        }
    }

    /**
     * 新建行程
     */
    public void createTripForGuest(){
        postAction(new TravelAction(TravelActionType.GuestCreateTrip,null));
    }



}
