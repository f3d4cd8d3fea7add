/*
 * Shows the cities of a trip in a list and, when one is tapped, goes back to the previous page
 * with the trip and the tapped position. onCreate builds a CityBrowseStore and a
 * CityBrowseActionsCreator, subscribes to TravelChangeEvent on the bus under the class's simple
 * name, and hands the "trip" argument to the actions creator. refreshView and onStoreChange then
 * refill the adapter from the store's cities. Going back works only when the host is an
 * EditDayActivity, which supplies the PageManager in onAttach.
 */
package com.dalmelor.silknets.travel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.travel.actions.CityBrowseActionsCreator;
import com.dalmelor.silknets.travel.activity.EditDayActivity;
import com.dalmelor.silknets.travel.adapter.CityBrowseAdapter;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.interfaces.OperateMode;
import com.dalmelor.silknets.travel.stores.CityBrowseStore;
import com.dalmelor.silknets.travel.stores.TravelChangeEvent;

public class CityBrowseFragment extends FluxFragment {

    @Bind(R.id.list_cities)
    ListView listCities;

    private CityBrowseStore mStore;
    private CityBrowseActionsCreator mActionsCreator;
    private CityBrowseAdapter mAdapter;
    private PageManager mPageManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof EditDayActivity) {
            // Only an EditDayActivity host supplies a PageManager; with any other host
            // mPageManager stays null and item clicks do nothing.
            mPageManager = ((EditDayActivity) activity).mPageManager;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps the store and actions creator from being rebuilt if onCreate runs
        // again on this instance; both are created together, so mActionsCreator is non-null
        // whenever mStore is.
        if (mStore == null) {
            mStore = new CityBrowseStore(mContext.getApplicationContext(), getClass().getSimpleName());
            mActionsCreator = new CityBrowseActionsCreator();
        }
        // The bus key is the simple class name, the same name given to the store, and onDestroy
        // unregisters with that same key.
        registerRxBus(getClass().getSimpleName(), TravelChangeEvent.class);
        mStore.onCreate();
        mActionsCreator.onCreate();
        // initData runs after the actions creator's onCreate, so saveTrip is called on a creator
        // that has been started.
        initData(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStore.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mStore.onDestroy();
        mActionsCreator.onDestroy();
        unregisterRxBus(getClass().getSimpleName());
    }

    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            // A missing "trip" entry gives null, which is passed to saveTrip as is; the cast
            // throws if the entry holds some other type.
            Trip trip = (Trip) bundle.get("trip");
            mActionsCreator.saveTrip(trip);
        }
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_module_city_browse, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        // The adapter starts with null data; rows appear once refreshView or onStoreChange hands
        // it the store's cities.
        mAdapter = new CityBrowseAdapter(mContext, null);
        listCities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mPageManager != null) {
                    Bundle bundle = new Bundle();
                    // Sends back the trip as the store holds it at click time.
                    bundle.putSerializable("trip", mStore.getTrip());
                    // ModifiedTrip and the "day" key tell the receiving page which day was picked;
                    // the value of position is taken as the day index.
                    bundle.putInt("status", OperateMode.ModifiedTrip);
                    bundle.putInt("day", position);
                    mPageManager.goBack(bundle);
                }
            }
        });
        listCities.setAdapter(mAdapter);
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {
        mAdapter.refresh(mStore.getCitys());
    }

    @Override
    protected void onStoreChange(Object event) {
        // Any store event, whatever its value, triggers a full refill from the store's current
        // city list.
        mAdapter.refresh(mStore.getCitys());
    }
}
