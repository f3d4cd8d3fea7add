/*
 * Posts a SaveTrip TravelAction carrying the given trip; it keeps no state, so its lifecycle hooks
 * do nothing.
 */
package com.dalmelor.silknets.travel.actions;

import com.dalmelor.silknets.base.actions.ActionsCreator;
import com.dalmelor.silknets.travel.bean.Trip;

public class CityBrowseActionsCreator extends ActionsCreator {

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    public void saveTrip(Trip trip) {
        postAction(new TravelAction(TravelActionType.SaveTrip, trip));
    }


}
