/*
 * Looks up the header row's four text views (start city, start date, end city, end date) by id in
 * the source view and stores each in the matching holder field; unbind nulls all four.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TripDetailRVAdapter$TripDetailHeaderCityVH$$ViewBinder<T extends TripDetailRVAdapter.TripDetailHeaderCityVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    // findRequiredView fails with an exception naming the quoted field description if the id is
    // missing from the layout, and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.trip_detail_start_city_tv, "field 'tripDetailStartCityTv'");
    target.tripDetailStartCityTv = finder.castView(view, R.id.trip_detail_start_city_tv, "field 'tripDetailStartCityTv'");
    view = finder.findRequiredView(source, R.id.trip_detail_start_date_tv, "field 'tripDetailStartDateTv'");
    target.tripDetailStartDateTv = finder.castView(view, R.id.trip_detail_start_date_tv, "field 'tripDetailStartDateTv'");
    view = finder.findRequiredView(source, R.id.trip_detail_end_city_tv, "field 'tripDetailEndCityTv'");
    target.tripDetailEndCityTv = finder.castView(view, R.id.trip_detail_end_city_tv, "field 'tripDetailEndCityTv'");
    view = finder.findRequiredView(source, R.id.trip_detail_end_date_tv, "field 'tripDetailEndDateTv'");
    target.tripDetailEndDateTv = finder.castView(view, R.id.trip_detail_end_date_tv, "field 'tripDetailEndDateTv'");
  }

  @Override public void unbind(T target) {
    target.tripDetailStartCityTv = null;
    target.tripDetailStartDateTv = null;
    target.tripDetailEndCityTv = null;
    target.tripDetailEndDateTv = null;
  }
}
