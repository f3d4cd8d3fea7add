/*
 * Holds the home page recommendation lists and tells listeners when they change. Actions reach
 * onAction, which either reads the cached lists from HomeDBHelper or takes fresh ones from the
 * action's Bundle. Fresh lists are saved back to the database. Every branch then emits a change.
 * Action handling is registered in onResume and unregistered in onPause, and the subscription
 * container lives from onCreate to onDestroy.
 */
package com.dalmelor.silknets.home.stores;

import android.content.Context;
import android.os.Bundle;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.home.actions.HomeAction;
import com.dalmelor.silknets.home.bean.Choices;
import com.dalmelor.silknets.home.bean.Recomments;
import com.dalmelor.silknets.home.utils.HomeDBHelper;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class HomeStore extends Store {
    private static final String TAG = "HomeStore";

    /**
     * Last Bundle read or received. The four lists below are pulled out of it under the keys
     * notes, spots, choices and trips.
     */
    private Bundle mBundle;
    private List<Recomments> mRecommenNotes;
    private List<Recomments> mRecommenSpots;
    private List<Recomments> mRecommenTrips;
    private List<Choices> mRecommenPics;
    private CompositeSubscription mCompositeSubscription;
    private boolean isLoadFailed;
    private int mPromptStatus;


    public HomeStore(Context context, String id) {
        super(context, id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration follows the pause/resume cycle: it is removed here and added again in
        // onResume.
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
        isLoadFailed = false;
        if (mCompositeSubscription != null) {
            // Ends all subscriptions added to the container. The null check covers onDestroy
            // arriving without onCreate.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public StoreChangeEvent getChangeEvent() {
        return new HomeChangeEvent();
    }

    @Override
    public void onAction(Action action) {

        switch (action.getType()) {

            case HomeAction.ReadRecommen:
                //Load the cached home data from the database
                mPromptStatus = 0;
                // A null result leaves the previous lists untouched, yet a change is still
                // emitted.
                mBundle = HomeDBHelper.getRecommen(getContext());
                if (mBundle != null) {
                    // These casts check only that each value is a List. A wrong element type fails
                    // later, when elements are read.
                    mRecommenNotes = (List<Recomments>) mBundle.getSerializable("notes");
                    mRecommenSpots = (List<Recomments>) mBundle.getSerializable("spots");
                    mRecommenPics = (List<Choices>) mBundle.getSerializable("choices");
                    mRecommenTrips = (List<Recomments>) mBundle.getSerializable("trips");
                }
                emitStoreChange();
                break;

            case HomeAction.ReceiveRecommen:
                //Take the home data carried by the action and cache it
                mPromptStatus = 0;
                mBundle = (Bundle) action.getData();
                if (mBundle != null) {
                    mRecommenNotes = (List<Recomments>) mBundle.getSerializable("notes");
                    mRecommenSpots = (List<Recomments>) mBundle.getSerializable("spots");
                    mRecommenPics = (List<Choices>) mBundle.getSerializable("choices");
                    mRecommenTrips = (List<Recomments>) mBundle.getSerializable("trips");
                    // Marks that home data has arrived at least once; isFirstInHome reads this
                    // flag back.
                    ShareprefUtils.saveBoolea(getContext(), "frist_in_home", true);
                    // The argument order here is pics, spots, notes, trips, which differs from the
                    // order the lists are read from the Bundle.
                    HomeDBHelper.saveRecommen(getContext(), mRecommenPics, mRecommenSpots, mRecommenNotes, mRecommenTrips);
                }
                emitStoreChange();
                break;

            case HomeAction.GetRecommenByServerErr:
                mPromptStatus = 0;
                emitStoreChange();
                break;
            // Any other action type is logged and still emits a change, so listeners refresh even
            // for actions this store does not handle.
            default:
                LogUtils.d(TAG, "onAction#switch default");
                mPromptStatus = 0;
                emitStoreChange();
                break;
        }
    }

    public boolean isLoadFailed() {
        return isLoadFailed;
    }


    public List<Choices> getmRecommenPics() {
        return mRecommenPics;
    }

    /**
     * Reads back the flag set when a non-null Bundle came through ReceiveRecommen. The flag is
     * kept in shared preferences, so it outlives this store.
     */
    public boolean isFirstInHome() {
        return ShareprefUtils.getBoolean(getContext(), "frist_in_home");
    }
}
