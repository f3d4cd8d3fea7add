/*
 * Shows a list of hot recommendations loaded through a travel store. onCreate sets up a
 * TravelStore and a TravelActionsCreator and listens on the bus for RecommendedChangeEvent under
 * the class's simple name. iniComp asks the actions creator for hots, and each non-null store
 * event passes the store's hots to updateAdapter. The list adapter is created once, on the first
 * event that brings a non-empty list.
 */
package com.dalmelor.silknets.travel.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.travel.actions.TravelActionsCreator;
import com.dalmelor.silknets.travel.adapter.RecommendedAdapter;
import com.dalmelor.silknets.travel.bean.Hot;
import com.dalmelor.silknets.travel.stores.RecommendedChangeEvent;
import com.dalmelor.silknets.travel.stores.TravelStore;

import java.util.List;

public class RecommendedFragment extends FluxFragment {

    @Bind(R.id.list_travel_recommended)
    ListView listRecommended;

    private TravelStore mStore;
    private TravelActionsCreator mActionsCreator;
    private RecommendedAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are created together, so mActionsCreator is non-null whenever mStore is, and
        // neither is rebuilt if onCreate runs again.
        if (mStore == null) {
            mStore = new TravelStore(mContext.getApplicationContext(), getClass().getSimpleName());
            mActionsCreator = new TravelActionsCreator();
        }
        registerRxBus(getClass().getSimpleName(), RecommendedChangeEvent.class);
        mStore.onCreate();
        mActionsCreator.onCreate();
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
    public void onResume() {
        super.onResume();
        mStore.onResume();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommended, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // The result of this request reaches the list only through onStoreChange.
        mActionsCreator.getHots();
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void onStoreChange(Object event) {
        // Null events are ignored.
        if (event != null) {
            renderListView();
        }
    }

    private void renderListView() {
        updateAdapter(mStore.getmHots());
    }

    /**
     * hots must not be null, since size() is called on it directly.
     */
    private void updateAdapter(@NonNull List<Hot> hots) {
        // Only the first non-empty list is shown: once mAdapter exists, later lists are not passed
        // to it, and an empty list leaves the list view without an adapter.
        if (mAdapter == null && hots.size() != 0) {
            mAdapter = new RecommendedAdapter(getActivity(), hots);
            listRecommended.setAdapter(mAdapter);
        }
    }

}
