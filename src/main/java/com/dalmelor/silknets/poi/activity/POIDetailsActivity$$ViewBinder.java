/*
 * Fills POIDetailsActivity's two overlay fields from views found by id in source, and sets them
 * back to null on unbind.
 */
package com.dalmelor.silknets.poi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class POIDetailsActivity$$ViewBinder<T extends com.dalmelor.silknets.poi.activity.POIDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name goes
    // into that failure's message. castView then converts the view to the field's RelativeLayout
    // type.
    view = finder.findRequiredView(source, R.id.poi_loading_no_result, "field 'poiLoadingNoResult'");
    target.poiLoadingNoResult = finder.castView(view, R.id.poi_loading_no_result, "field 'poiLoadingNoResult'");
    view = finder.findRequiredView(source, R.id.poi_loading_error, "field 'poiLoadingError'");
    target.poiLoadingError = finder.castView(view, R.id.poi_loading_error, "field 'poiLoadingError'");
  }

  @Override
  public void unbind(T target) {
    target.poiLoadingNoResult = null;
    target.poiLoadingError = null;
  }
}
