/*
 * Shows outbound and return flights in a list, using the city map and the two flight lists passed
 * in the launching intent's extras, and closes when the back image is tapped. The view fields are
 * filled by the matching ViewBinder.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.travel.adapter.FlightAdatper;
import com.dalmelor.silknets.travel.bean.Flight;

import java.util.List;
import java.util.Map;

public class MoreFlightActivity extends BaseActivity {
    @Bind(R.id.flight_back)
    ImageView imageBack;
    @Bind(R.id.list_flight)
    ListView listFlight;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_more_flight;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // The activity handles the click itself, and onClick finishes the screen for flight_back.
        imageBack.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // The three extras are read under the keys city, flightGo and flightBack and cast
        // unchecked, so the sender must put a serializable Map and two Flight lists under those
        // keys.
        Map<String, String> city = (Map<String, String>) bundle.getSerializable("city");
        List<Flight> flightGo = (List<Flight>) bundle.getSerializable("flightGo");
        List<Flight> flightBack = (List<Flight>) bundle.getSerializable("flightBack");
        FlightAdatper adatper = new FlightAdatper(this, city, flightGo, flightBack);
        listFlight.setAdapter(adatper);

    }

    @Override
    protected void initData(Intent intent) {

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
            case R.id.flight_back:
                finish();
                break;
        }
    }
}
