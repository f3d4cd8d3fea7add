/*
 * Lets the user pick a city in two steps, province then city, and dispatches it as the start or
 * end city. initComp loads the province list into addressList and shows it through
 * ProvinceAdapter, which always reads that field. The first tap swaps addressList for that
 * province's cities and refreshes the list. The second tap dispatches SaveStartCity or SaveEndCity
 * and finishes; so does the first tap when the province has exactly one city. The isBegin extra,
 * read in initData, picks both the action and the title.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.dispatcher.Dispatcher;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.travel.actions.TravelAction;
import com.dalmelor.silknets.travel.actions.TravelActionType;
import com.dalmelor.silknets.travel.utils.GetAddressUtil;

import java.util.List;

public class SelectLocationActivity extends BaseActivity {

    private static final String TAG = "SelectLocationActivity";
    @Bind(R.id.list_select_locaion)
    ListView listSelectedLocation;
    @Bind(R.id.imgbtn_back_selected_location)
    ImageView imgbtnBack;
    @Bind(R.id.txt_title_topbar)
    TextView txtTitle;
    /**
     * Holds the provinces until the first tap and that province's cities after it. ProvinceAdapter
     * reads it on every call, so replacing it changes what the list shows.
     */
    private List<String> addressList = null;
    private Dispatcher mDispatcher;
    /**
     * Read from the isBegin extra; it stays false when the extra is absent or there is no intent.
     * True selects SaveStartCity and false selects SaveEndCity.
     */
    private boolean isBegin;
    //是否已选择省
    private boolean isCityChoose = false;
    private String province = null;
    private String city = null;
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_select_location;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        mDispatcher = Dispatcher.getInstance();
        imgbtnBack.setOnClickListener(this);
        final GetAddressUtil location = new GetAddressUtil();
        addressList = location.getProvinceList();

        final ProvinceAdapter adapter = new ProvinceAdapter();
        listSelectedLocation.setAdapter(adapter);

        listSelectedLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // First tap: position indexes the province list, so the province is read before
                // addressList is replaced by its cities.
                if (!isCityChoose) {
                    province = addressList.get(position);
                    addressList = location.getCityList(addressList.get(position));
                    // A province with a single city needs no second tap: that city is dispatched
                    // and the activity finishes right away.
                    if(addressList.size()==1){
                        city = addressList.get(0);
                        LogUtils.d(TAG, "select begin cities: " + city);
                        if (isBegin) {
                            // SaveStartCity carries the departure city and SaveEndCity the return
                            // city, selected by the isBegin extra.
                            mDispatcher.dispatch(new TravelAction(TravelActionType.SaveStartCity, city));
                        } else {
                            mDispatcher.dispatch(new TravelAction(TravelActionType.SaveEndCity, city));
                        }
                        finish();
                    }
                    // The flag and refresh run in both branches, switching the list to the city
                    // entries for the next tap.
                    isCityChoose = true;
                    adapter.notifyDataSetChanged();
                } else {
                    // Second tap: position now indexes the city list loaded on the first tap.
                    city = addressList.get(position);
                    LogUtils.d(TAG, "select begin cities: " + city);
                    if (isBegin) {
                        mDispatcher.dispatch(new TravelAction(TravelActionType.SaveStartCity, city));
                    } else {
                        mDispatcher.dispatch(new TravelAction(TravelActionType.SaveEndCity, city));
                    }
                    finish();
                }
            }
        });

        // The click listener reads isBegin only when a tap happens, so setting it here, after the
        // listener, still takes effect.
        Intent intent = getIntent();
        if(intent != null){
            initData(intent);
        }
    }

    @Override
    protected void initData(Intent intent) {
        isBegin = intent.getBooleanExtra("isBegin", false);
        if (isBegin) {
            txtTitle.setText("选择你的出发城市");
        } else {
            txtTitle.setText("选择你的返回城市");
        }

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_back_selected_location:
                finish();
                break;
            default:
                break;
        }
    }

    class ProvinceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, since the entries are plain strings.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // The row view stores itself as its tag, so a recycled convertView resolves to the
            // same view.
            if (convertView == null) {
                view = getLayoutInflater().inflate(R.layout.item_travel_module_addressinfo, null);
                convertView = view;
                convertView.setTag(view);
            } else {
                view = (View) convertView.getTag();
            }
            TextView tv = (TextView) view.findViewById(R.id.item_address_city);
            // A position outside addressList leaves the row's text unchanged.
            if (position >= 0 && position < addressList.size()) {
                tv.setText(addressList.get(position));
            }
            return convertView;
        }
    }
}
