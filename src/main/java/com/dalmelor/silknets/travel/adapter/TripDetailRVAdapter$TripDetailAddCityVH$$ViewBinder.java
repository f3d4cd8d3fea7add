/*
 * Finds the add-city row's RelativeLayout by its id in the source view, casts it and stores it in
 * the holder's field; unbind later sets that field to null so the holder stops referencing the
 * view.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TripDetailRVAdapter$TripDetailAddCityVH$$ViewBinder<T extends TripDetailRVAdapter.TripDetailAddCityVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.item_trip_detail_add_city_rl, "field 'itemTripDetailAddCityRl'");
    target.itemTripDetailAddCityRl = finder.castView(view, R.id.item_trip_detail_add_city_rl, "field 'itemTripDetailAddCityRl'");
  }

  @Override public void unbind(T target) {
    target.itemTripDetailAddCityRl = null;
  }
}
