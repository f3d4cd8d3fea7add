/*
 * Shows a grid of hot cities under a header view and marks each city whose id is in the host
 * activity's selected-city list. iniComp attaches the header, copies the activity's selected list
 * and starts the hot-city request. When the request delivers on the main thread, the cities are
 * cached, appended to mlist and marked, and the adapter is refreshed. refreshView subscribes to
 * RxBus for SelectedCity events, which re-mark mlist, and for Boolean events, which hide or show
 * the search bar. Views are bound in onCreateView and cleared in onDestroyView, while the bus
 * subscriptions last until onDestroy.
 */
package com.dalmelor.silknets.travel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.base.ui.HeaderGridView;
import com.dalmelor.silknets.common.apis.TripApis;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.utils.ACacheUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.activity.TravelSelectCityActivity;
import com.dalmelor.silknets.travel.adapter.HotCountryAdapter;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.SelectedCity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TravelHotCityFragment extends FluxFragment {

    @Bind(R.id.search_city_tv)
    TextView searchCityTv;
    @Bind(R.id.img_view)
    ImageView imgView;
    @Bind(R.id.travel_hot_cirt_gv)
    HeaderGridView travelHotCirtGv;
    /**
     * Backing list shared with hotCountryAdapter. It is filled in place with addAll, so the
     * adapter shows new cities after notifyDataSetChanged without being recreated.
     */
    List<City> mlist = new ArrayList<City>();
    private CompositeSubscription mCompositeSubscription;
    public List<City> mHasSelectedCities = new ArrayList<City>();
    private TripApis mTripApis = new TripApis();
    LinearLayout hotCityHeadView;
    HotCountryAdapter hotCountryAdapter;
    /**
     * Holds the two RxBus subscriptions created in registRxBus, which onDestroy unsubscribes
     * together.
     */
    private CompositeSubscription rxSubscription;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_hot_city, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        mCompositeSubscription = new CompositeSubscription();
        hotCityHeadView = (LinearLayout) View.inflate(mContext, R.layout.view_travel_hot_city_head, null);
        travelHotCirtGv.addHeaderView(hotCityHeadView);
        initHotCity();
        // The host must be a TravelSelectCityActivity; any other activity makes this cast throw
        // ClassCastException.
        mHasSelectedCities = ((TravelSelectCityActivity) getActivity()).getHasSelectedCities();
        // A city is set true as soon as a selected city has the same id, and each earlier mismatch
        // sets it false, so it ends true only if a match exists. Example: selected ids [3, 7] and
        // city id 7: the first pass sets false, the second sets true and breaks. With an empty
        // selected list the inner loop never runs and the flag keeps its earlier value.
        for (City mCity : mlist) {
            for (City selectCity : mHasSelectedCities) {
                if (selectCity.getId().equals(mCity.getId())) {
                    mCity.setSeletable(true);
                    break;
                } else {
                    mCity.setSeletable(false);
                }
            }
        }
        hotCountryAdapter = new HotCountryAdapter(mContext, mlist);
        travelHotCirtGv.setAdapter(hotCountryAdapter);
        searchCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search bar is hidden first: posting true makes the activity switch to the
                // search page at once, which unbinds this fragment's views.
                searchCityTv.setVisibility(View.GONE);
                RxBus.getDefault().post(true);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    /**
     * Without network it only shows a toast and the grid keeps just its header. Otherwise it opens
     * a progress dialog and requests the hot cities.
     */
    private void initHotCity() {
        List<City> citys = null;
        if (ListUtils.isEmpty(citys)) {
            if (!NetWorkUtils.isAvailable(mContext)) {
                ToastUtils.ShowInShort(mContext, mContext.getString(R.string.common_hint_not_network));
            } else {
                DialogUtil.showProgess(mContext);
                // subscribeOn runs the request on a new thread, while observeOn moves onNext,
                // onError and onCompleted to the main thread, where the views and adapter are
                // touched.
                Subscription subscription = mTripApis.getTravelHotCity().observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<List<City>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path also dismisses the progress dialog, so it closes
                        // whichever way the request ends.
                        DialogUtil.dismissProgess();
                        ToastUtils.ShowInShort(mContext,
                                "请求失败，请稍后再试");
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(List<City> citys) {
                        // Only a non-empty result is cached and shown.
                        if (ListUtils.NotEmpty(citys)) {
                            try {
                                JSONArray jsonArray = JSONUtils.List2JsonArray(citys);
                                // The cities are written to the cache under "TravelHotCity" before
                                // being shown. If the JSON conversion throws, the catch also skips
                                // the append and the marking, so the grid stays unchanged.
                                ACacheUtils.writeJsonArray(mContext, "TravelHotCity", jsonArray, 1);
                                mlist.addAll(citys);
                                // Uses the same matching as iniComp, applied only to the new
                                // cities. They are the same objects just appended to mlist, so
                                // their flags reach the adapter.
                                for (City mCity : citys) {
                                    for (City selectCity : mHasSelectedCities) {
                                        if (selectCity.getId().equals(mCity.getId())) {
                                            mCity.setSeletable(true);
                                            break;
                                        } else {
                                            mCity.setSeletable(false);
                                        }
                                    }
                                }
                                hotCountryAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                mCompositeSubscription.add(subscription);
            }
        } else {
            mlist = citys;
        }
    }

    /**
     * Registers two main-thread RxBus listeners and groups them in rxSubscription so that
     * onDestroy can end both at once.
     */
    private void registRxBus() {
        rxSubscription = new CompositeSubscription();
        Subscription subscription = RxBus.getDefault()
                .toObserverable(SelectedCity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectedCity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SelectedCity selectedCity) {
                        // An empty selection clears every flag here, because the matching loop
                        // below would not run for an empty list and would leave the old flags set.
                        if (selectedCity.getCityList().size() == 0) {
                            for (City mCity : mlist) {
                                mCity.setSeletable(false);
                            }
                        } else {
                            // Example: mlist ids [1, 2] and selection [2]: city 1 ends false and
                            // city 2 ends true.
                            for (City mCity : mlist) {
                                for (City selectCity : selectedCity.getCityList()) {
                                    if (selectCity.getId().equals(mCity.getId())) {
                                        mCity.setSeletable(true);
                                        break;
                                    } else {
                                        mCity.setSeletable(false);
                                    }
                                }
                            }
                        }
                        // Refreshes the grid in both branches, once every flag is set.
                        hotCountryAdapter.notifyDataSetChanged();
                    }
                });
        Subscription searchSubscription = RxBus.getDefault()
                .toObserverable(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean isSearch) {
                        // This listener outlives the views: onDestroyView sets them to null, but
                        // the subscription stays until onDestroy, so events arriving in between
                        // are ignored.
                        if (searchCityTv == null) {
                            return;
                        }
                        if (isSearch) {
                            searchCityTv.setVisibility(View.GONE);
                        } else {
                            searchCityTv.setVisibility(View.VISIBLE);
                        }

                    }
                });
        rxSubscription.add(subscription);
        rxSubscription.add(searchSubscription);
    }

    /**
     * Shows the search bar again and registers the bus listeners, creating a new rxSubscription on
     * each call.
     */
    @Override
    protected void refreshView(Bundle savedInstanceState) {
        searchCityTv.setVisibility(View.VISIBLE);
        registRxBus();
    }


    @Override
    protected void onStoreChange(Object state) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the root view built by FluxFragment's onCreateView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone. This is why the Boolean listener
        // checks searchCityTv for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Ends both bus subscriptions before destruction so that later events no longer reach this
        // fragment.
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }

        super.onDestroy();
    }
}
