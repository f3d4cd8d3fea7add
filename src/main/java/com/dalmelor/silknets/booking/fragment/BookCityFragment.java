/*
 * Shows a two-level province and city picker for hotel booking. On setup it asks the action
 * creator for provinces when the network is up and the type argument is "hotel". onStoreChange,
 * given a non-null object, reads both lists from the store into their adapters. Tapping a province
 * requests its cities, and tapping a city posts an EventHotelCity on the RxBus and then navigates
 * back. The store and action creator are started and stopped along with the fragment's lifecycle.
 */
package com.dalmelor.silknets.booking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.booking.action.BookActionCreator;
import com.dalmelor.silknets.booking.activity.BookActivity;
import com.dalmelor.silknets.booking.adapter.HotelCityAdapter;
import com.dalmelor.silknets.booking.adapter.ProvinceAdapter;
import com.dalmelor.silknets.booking.bean.HotelCity;
import com.dalmelor.silknets.booking.bean.Province;
import com.dalmelor.silknets.booking.store.BookHotelStore;
import com.dalmelor.silknets.booking.store.EventHotelCity;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.search.stores.SearchChangeEvent;

import java.util.List;

public class BookCityFragment extends FluxFragment {

    @Bind(R.id.list_province)
    ListView listProvince;
    @Bind(R.id.list_city)
    ListView listCity;

    private ProvinceAdapter provinceAdapter;
    /**
     * Holds the last list read from the store and stays null until the first refresh, so province
     * taps do nothing before then.
     */
    private List<Province> provinceList;

    private HotelCityAdapter hotelCityAdapter;
    /**
     * Holds the last city list read from the store, and city taps are ignored while it is null.
     */
    private List<HotelCity> hotelCityList;

private BookHotelStore mStore;
    private BookActionCreator mActionCreater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects are created together and only once per instance, so a repeated onCreate on
        // the same instance reuses them. The store gets the class's simple name, the same string
        // used for the RxBus registration.
        if (mStore == null) {
            mStore = new BookHotelStore(mContext, getClass().getSimpleName());
            mActionCreater = new BookActionCreator();
        }
        // onDestroy unregisters with this same name.
        registerRxBus(getClass().getSimpleName(), SearchChangeEvent.class);
        mStore.onCreate();
        mActionCreater.onCreate();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStore.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_hotel_list, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // A null bundle throws at getString, and a null type throws at the equals check when the
        // network is available.
        Bundle bundle = getArguments();
        String type = bundle.getString("type");

        // The adapters start empty and are filled later through setData by freshProvince and
        // freshHotelCity.
        provinceAdapter = new ProvinceAdapter(mContext, null);
        listProvince.setAdapter(provinceAdapter);

        hotelCityAdapter = new HotelCityAdapter(mContext, null);
        listCity.setAdapter(hotelCityAdapter);

        // The network check runs first, so with no network the type string is never compared and
        // no provinces are requested.
        if (NetWorkUtils.isAvailable(mContext) && type.equals("hotel")) {
            mActionCreater.getProvince();
        }

        listProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (provinceList != null) {
                    // The tapped row's position indexes provinceList, the list last handed to the
                    // adapter, and that province's id selects which cities to load.
                    mActionCreater.getHotelCity(provinceList.get(position).getId());
                }
            }
        });

        listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (hotelCityList != null) {
                    EventHotelCity eventHotelCity = new EventHotelCity();
                    eventHotelCity.setCity(hotelCityList.get(position));
                    // The chosen city reaches whichever subscriber listens for EventHotelCity, and
                    // the picker then closes.
                    RxBus.getDefault().post(eventHotelCity);
                    goBack();
                }
            }
        });
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void onStoreChange(Object t) {
        // Both lists refresh on every non-null change, each one independently.
        if (t != null) {
            freshProvince();
            freshHotelCity();
        }
    }

    private void showProm(boolean show, int loadType) {

    }


    private void freshProvince() {
        provinceList = mStore.getProvinceList();
        // Only a non-empty list reaches the adapter, so a null or empty result leaves the previous
        // rows on screen.
        if (provinceList != null && provinceList.size() > 0) {
            provinceAdapter.setData(provinceList);
            // no cities loaded yet: request the cities of province id "2"
            if (mStore.getHotelCityList() == null) {
                mActionCreater.getHotelCity("2");
            }
        }
    }

    private void freshHotelCity() {
        hotelCityList = mStore.getHotelCityList();
        // As with provinces, a null or empty city list leaves the adapter's earlier rows in place.
        if (hotelCityList != null && hotelCityList.size() > 0) {
            hotelCityAdapter.setData(hotelCityList);
        }
    }

    @OnClick(R.id.btn_book_city_list_back)
    void goBack(){
        // Navigation happens only when the host context is a BookActivity. Otherwise the back
        // button does nothing and a city tap only posts its event.
        if(mContext instanceof BookActivity){
            ((BookActivity)mContext).goBack();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterRxBus(getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreater.onDestroy();
    }

}
