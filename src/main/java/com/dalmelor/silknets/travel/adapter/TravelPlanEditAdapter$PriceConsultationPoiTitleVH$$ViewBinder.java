/*
 * Fills the day-title row's days text, settings icon and city text in a
 * PriceConsultationPoiTitleVH and clears them on unbind. The holder's constructor hides the
 * settings icon right after binding, so that field must be set first.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TravelPlanEditAdapter$PriceConsultationPoiTitleVH$$ViewBinder<T extends TravelPlanEditAdapter.PriceConsultationPoiTitleVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_trip_detail_pois_title_days_tv, "field 'itemTripDetailPoisTitleDaysTv'");
    target.itemTripDetailPoisTitleDaysTv = finder.castView(view, R.id.item_trip_detail_pois_title_days_tv, "field 'itemTripDetailPoisTitleDaysTv'");
    // A missing id makes findRequiredView throw with the quoted field name. This is why the holder
    // can call setVisibility on the icon without a null check.
    view = finder.findRequiredView(source, R.id.item_trip_detail_pois_title_setting_iv, "field 'itemTripDetailPoisTitleSettingIv'");
    target.itemTripDetailPoisTitleSettingIv = finder.castView(view, R.id.item_trip_detail_pois_title_setting_iv, "field 'itemTripDetailPoisTitleSettingIv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_pois_title_city_tv, "field 'itemTripDetailPoisTitleCityTv'");
    target.itemTripDetailPoisTitleCityTv = finder.castView(view, R.id.item_trip_detail_pois_title_city_tv, "field 'itemTripDetailPoisTitleCityTv'");
  }

  @Override public void unbind(T target) {
    target.itemTripDetailPoisTitleDaysTv = null;
    target.itemTripDetailPoisTitleSettingIv = null;
    target.itemTripDetailPoisTitleCityTv = null;
  }
}
