/*
 * Pairs the outbound and return Flight lists row by row and passes each pair, with the shared
 * flight map, into a FlightView. When one list is null, the count follows the other list. When
 * both are present, the count is the shorter size: 3 outbound and 5 return flights give 3 rows, so
 * each row has both legs.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalmelor.silknets.travel.bean.Flight;
import com.dalmelor.silknets.travel.ui.FlightView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightAdatper extends BaseAdapter {
	private Context context;
	private List<Flight> flightGo;
	private List<Flight> flightBack;
	/**
	 * String map handed unchanged to every FlightView.
	 */
	private Map<String, String> flight;

	public FlightAdatper(Context context, Map<String, String> flight, List<Flight> flightGo, List<Flight> flightBack) {
		super();
		this.context = context;
		this.flight = flight;
		this.flightGo = flightGo;
		this.flightBack = flightBack;
	}

	@Override
	public int getCount() {
		return flightGo == null? flightBack.size() : flightBack == null ? flightGo.size() : (flightGo != null && flightBack != null) ? (flightGo.size() <= flightBack.size()? flightGo.size() : flightBack.size()) : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// FlightView is created directly in code, and recycled rows are cast back to it.
			convertView = new FlightView(context);
		}
		
		// A fresh map on each bind holds only the legs that exist, under the keys "go" and "back".
		Map<String, Flight> mFlight = new HashMap<String, Flight>();
		if (flightGo != null)
			mFlight.put("go", flightGo.get(position));
		if (flightBack != null)
			mFlight.put("back", flightBack.get(position));
		
		((FlightView) convertView).setFlightData(context, mFlight, flight);
		((FlightView) convertView).setMoreVisiable(false);
		return convertView;
	}
}
