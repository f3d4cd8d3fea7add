/*
 * Fills the hot-city fragment's three view fields: bind looks up each required view by its layout
 * id in the source, then casts it to the field's type. unbind nulls the same three fields. bind
 * must run before the fragment reads these fields. If an id is missing from the layout, the lookup
 * fails and the quoted field name appears in the error message.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.ui.HeaderGridView;

public class TravelHotCityFragment$$ViewBinder<T extends TravelHotCityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_city_tv, "field 'searchCityTv'");
    target.searchCityTv = finder.castView(view, R.id.search_city_tv, "field 'searchCityTv'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.travel_hot_cirt_gv, "field 'travelHotCirtGv'");
    target.travelHotCirtGv = finder.castView(view, R.id.travel_hot_cirt_gv, "field 'travelHotCirtGv'");
  }

  /**
   * Clears exactly the fields set in bind, so the target no longer references the destroyed views.
   */
  @Override public void unbind(T target) {
    target.searchCityTv = null;
    target.imgView = null;
    target.travelHotCirtGv = null;
  }
}
