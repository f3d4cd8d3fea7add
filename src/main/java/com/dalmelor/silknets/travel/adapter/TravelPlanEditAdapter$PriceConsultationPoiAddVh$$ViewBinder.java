/*
 * Fills the add-POI row's three view fields in a PriceConsultationPoiAddVh and clears them on
 * unbind. The holder's constructor calls ButterKnife.bind first and then sets up the add-city
 * layout, so that field must already be filled.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TravelPlanEditAdapter$PriceConsultationPoiAddVh$$ViewBinder<T extends TravelPlanEditAdapter.PriceConsultationPoiAddVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the layout has no view with this id.
    // A renamed id therefore fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.item_hint_time_tv, "field 'itemHintTimeTv'");
    target.itemHintTimeTv = finder.castView(view, R.id.item_hint_time_tv, "field 'itemHintTimeTv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_add_iv, "field 'itemTripDetailPoiAddIv'");
    target.itemTripDetailPoiAddIv = finder.castView(view, R.id.item_trip_detail_poi_add_iv, "field 'itemTripDetailPoiAddIv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_add_city_rl, "field 'itemTripDetailAddCityRl'");
    target.itemTripDetailAddCityRl = finder.castView(view, R.id.item_trip_detail_add_city_rl, "field 'itemTripDetailAddCityRl'");
  }

  @Override public void unbind(T target) {
    target.itemHintTimeTv = null;
    target.itemTripDetailPoiAddIv = null;
    target.itemTripDetailAddCityRl = null;
  }
}
