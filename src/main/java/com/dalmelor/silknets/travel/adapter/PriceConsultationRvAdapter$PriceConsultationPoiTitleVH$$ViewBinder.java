/*
 * Binds a day-header row's day label, settings icon and city label into its holder, throwing with
 * the quoted field name when an id is missing or the view is of another type, and clears the three
 * fields on unbind.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class PriceConsultationRvAdapter$PriceConsultationPoiTitleVH$$ViewBinder<T extends com.dalmelor.silknets.travel.adapter.PriceConsultationRvAdapter.PriceConsultationPoiTitleVH> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_trip_detail_pois_title_days_tv, "field 'itemTripDetailPoisTitleDaysTv'");
        target.itemTripDetailPoisTitleDaysTv = finder.castView(view, R.id.item_trip_detail_pois_title_days_tv, "field 'itemTripDetailPoisTitleDaysTv'");
        // The settings icon is still required here even though the holder hides it right after
        // binding, so the layout must keep this id.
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
