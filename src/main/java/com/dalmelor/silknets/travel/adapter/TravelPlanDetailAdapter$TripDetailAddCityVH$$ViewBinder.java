/*
 * Binds the add-poi row's icon and text label by resource id and clears both on unbind; the
 * holder's constructor sets the text and hides the icon as soon as this binding has filled both
 * fields.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TravelPlanDetailAdapter$TripDetailAddCityVH$$ViewBinder<T extends TravelPlanDetailAdapter.TripDetailAddCityVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_add_iv, "field 'itemTripDetailPoiAddIv'");
    target.itemTripDetailPoiAddIv = finder.castView(view, R.id.item_trip_detail_poi_add_iv, "field 'itemTripDetailPoiAddIv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_add_tv, "field 'itemTripDetailPoiAddTv'");
    target.itemTripDetailPoiAddTv = finder.castView(view, R.id.item_trip_detail_poi_add_tv, "field 'itemTripDetailPoiAddTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemTripDetailPoiAddIv = null;
    target.itemTripDetailPoiAddTv = null;
  }
}
