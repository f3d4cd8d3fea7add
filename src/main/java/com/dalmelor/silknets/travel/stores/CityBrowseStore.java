/*
 * Store that keeps the Trip delivered by the most recent SaveTrip action and serves it, along with
 * its city trip list, to readers. registerDispatch is called in onResume and unregisterDispatch in
 * onPause, so the two calls stay paired. Storing the trip emits no change event, so readers have
 * to pull the values through the getters.
 */
package com.dalmelor.silknets.travel.stores;

import android.content.Context;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.travel.actions.TravelActionType;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.Trip;

import java.util.List;

public class CityBrowseStore extends Store {

    private Trip mTrip;

    public CityBrowseStore(Context context, String id) {
        super(context, id);
    }

    @Override
    public StoreChangeEvent getChangeEvent() {
        return new TravelChangeEvent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterDispatch();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerDispatch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            // 保存Trip
            case TravelActionType.SaveTrip:
                mTrip = (Trip) action.getData();
                break;
        }
    }

    /**
     * Returns null until a SaveTrip action has arrived; after that, it returns whatever the stored
     * Trip's getCitytrips returns.
     */
    public List<CityTripBean> getCitys() {
        if (mTrip != null) {
            return mTrip.getCitytrips();
        }
        return null;
    }

    public Trip getTrip() {
        return mTrip;
    }
}
