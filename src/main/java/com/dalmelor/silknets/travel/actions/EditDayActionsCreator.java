/*
 * Posts day-editing actions for a trip and decides how a trip is saved. The trip with id
 * trip_example_id is never handed to a task. Any other trip launches a task only for logged-in
 * users.
 */
package com.dalmelor.silknets.travel.actions;

import android.app.Activity;
import android.os.Bundle;

import com.dalmelor.silknets.base.actions.ActionsCreator;
import com.dalmelor.silknets.common.utils.TaskUtils;
import com.dalmelor.silknets.travel.bean.Trip;

public class EditDayActionsCreator extends ActionsCreator {
    private static final String TAG = "EditDayActionsCreator";

    public EditDayActionsCreator() {}

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    public void SaveTrip(Trip trip) {
        postAction(new TravelAction(TravelActionType.SaveTrip, trip));
    }

    public void SaveDayIndex(int dayIndex) {
        postAction(new TravelAction(TravelActionType.SaveDayIndex, dayIndex));
    }

    /**
     * SaveDayIndex and ChangeDayIndex both carry an int index but post different action types.
     */
    public void ChangeDayIndex(int index) {
        postAction(new TravelAction(TravelActionType.ChangeDayIndex, index));
    }

    public void putTrip(Activity mActivity, Trip trip, boolean isLogined) {
        //示例行程不保存
        if (trip != null && "trip_example_id".equals(trip.getId())) {
            postAction(new TravelAction(TravelActionType.putExampleTrip, null));
        } else {
            // A logged-in user gets TaskUtils.launchTask with a Bundle holding type 1 and the
            // serializable trip. PutTrip is posted afterwards either way, carrying the login flag.
            if(isLogined) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("trip", trip);
                TaskUtils.launchTask(mActivity, bundle);
            }
            postAction(new TravelAction(TravelActionType.PutTrip, isLogined));
        }
    }
}
