/*
 * Connects the add-city row holder to its layout: bind finds the two views by resource ID in
 * source and stores them on the target, and unbind nulls both fields so the holder lets go of
 * them.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class ModifyTripAdapter$ModifyTripAddVH$$ViewBinder<T extends ModifyTripAdapter.ModifyTripAddVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is missing, and the quoted field name goes into its error
    // message.
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_line, "field 'itemModifyTripCityLine'");
    target.itemModifyTripCityLine = finder.castView(view, R.id.item_modify_trip_city_line, "field 'itemModifyTripCityLine'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_add_city_rl, "field 'itemModifyTripAddCityRl'");
    target.itemModifyTripAddCityRl = finder.castView(view, R.id.item_modify_trip_add_city_rl, "field 'itemModifyTripAddCityRl'");
  }

  @Override
  public void unbind(T target) {
    target.itemModifyTripCityLine = null;
    target.itemModifyTripAddCityRl = null;
  }
}
