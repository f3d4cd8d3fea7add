/*
 * Binds the day title row's days text, settings icon and city text from the source view by id,
 * casting each to its field type; unbind clears all three fields.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TripDetailRVAdapter$TripDetailSettingVH$$ViewBinder<T extends TripDetailRVAdapter.TripDetailSettingVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.item_trip_detail_pois_title_days_tv, "field 'itemTripDetailPoisTitleDaysTv'");
    target.itemTripDetailPoisTitleDaysTv = finder.castView(view, R.id.item_trip_detail_pois_title_days_tv, "field 'itemTripDetailPoisTitleDaysTv'");
    // The settings icon is held as an ImageView, so castView fails if the layout gives this id to
    // a view of another type.
    view = finder.findRequiredView(source, R.id.item_trip_detail_pois_title_setting_iv, "field 'itemTripDetailPoisTitleSettingIv'");
    target.itemTripDetailPoisTitleSettingIv = finder.castView(view, R.id.item_trip_detail_pois_title_setting_iv, "field 'itemTripDetailPoisTitleSettingIv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_pois_title_city_tv, "field 'itemTripDetailPoisTitleCityTv'");
    target.itemTripDetailPoisTitleCityTv = finder.castView(view, R.id.item_trip_detail_pois_title_city_tv, "field 'itemTripDetailPoisTitleCityTv'");
  }

  /**
   * After unbind the holder's fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.itemTripDetailPoisTitleDaysTv = null;
    target.itemTripDetailPoisTitleSettingIv = null;
    target.itemTripDetailPoisTitleCityTv = null;
  }
}
