/*
 * A flight-booking store that ignores every action and returns null from getChangeEvent. Its
 * constructor is protected, so only this package or subclasses can create it.
 */
package com.dalmelor.silknets.booking.store;

import android.content.Context;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;

public class BookFlightStore extends Store {

    protected BookFlightStore(Context context, String TAG) {
        super(context, TAG);
    }

    @Override
    protected StoreChangeEvent getChangeEvent() {
        return null;
    }

    @Override
    public void onAction(Action action) {

    }
}
