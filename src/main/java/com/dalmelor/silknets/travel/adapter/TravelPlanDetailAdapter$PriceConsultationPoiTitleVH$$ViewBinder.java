/*
 * Binds the three views of the day-title holder (day count text, settings icon and city text) by
 * resource id, and nulls them on unbind. Each lookup is required and is cast to the field's
 * declared type, so the title layout must contain all three ids.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TravelPlanDetailAdapter$PriceConsultationPoiTitleVH$$ViewBinder<T extends TravelPlanDetailAdapter.PriceConsultationPoiTitleVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_trip_detail_pois_title_days_tv, "field 'itemTripDetailPoisTitleDaysTv'");
    target.itemTripDetailPoisTitleDaysTv = finder.castView(view, R.id.item_trip_detail_pois_title_days_tv, "field 'itemTripDetailPoisTitleDaysTv'");
    // Required lookup: the holder's constructor calls setVisibility on this icon right after
    // binding, so it must be found here and not left null.
    view = finder.findRequiredView(source, R.id.item_trip_detail_pois_title_setting_iv, "field 'itemTripDetailPoisTitleSettingIv'");
    target.itemTripDetailPoisTitleSettingIv = finder.castView(view, R.id.item_trip_detail_pois_title_setting_iv, "field 'itemTripDetailPoisTitleSettingIv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_pois_title_city_tv, "field 'itemTripDetailPoisTitleCityTv'");
    target.itemTripDetailPoisTitleCityTv = finder.castView(view, R.id.item_trip_detail_pois_title_city_tv, "field 'itemTripDetailPoisTitleCityTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemTripDetailPoisTitleDaysTv = null;
    target.itemTripDetailPoisTitleSettingIv = null;
    target.itemTripDetailPoisTitleCityTv = null;
  }
}
