/*
 * Binds the add-stop row's hint text, add icon and clickable container into its holder, throwing
 * with the quoted field name if any id is missing or of another type, and nulls all three on
 * unbind.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class PriceConsultationRvAdapter$PriceConsultationPoiAddVh$$ViewBinder<T extends com.dalmelor.silknets.travel.adapter.PriceConsultationRvAdapter.PriceConsultationPoiAddVh> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_hint_time_tv, "field 'itemHintTimeTv'");
        target.itemHintTimeTv = finder.castView(view, R.id.item_hint_time_tv, "field 'itemHintTimeTv'");
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_add_iv, "field 'itemTripDetailPoiAddIv'");
        target.itemTripDetailPoiAddIv = finder.castView(view, R.id.item_trip_detail_poi_add_iv, "field 'itemTripDetailPoiAddIv'");
        // The holder attaches its click handler to this container, so a layout without this id
        // stops the row from being built at all.
        view = finder.findRequiredView(source, R.id.item_trip_detail_add_city_rl, "field 'itemTripDetailAddCityRl'");
        target.itemTripDetailAddCityRl = finder.castView(view, R.id.item_trip_detail_add_city_rl, "field 'itemTripDetailAddCityRl'");
    }

    @Override
    public void unbind(T target) {
        target.itemHintTimeTv = null;
        target.itemTripDetailPoiAddIv = null;
        target.itemTripDetailAddCityRl = null;
    }
}
