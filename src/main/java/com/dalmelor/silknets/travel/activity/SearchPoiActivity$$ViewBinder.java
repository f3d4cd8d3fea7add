/*
 * Connects SearchPoiActivity's four annotated view fields to views in the inflated layout and
 * clears them again. bind looks up each id in source and casts it to the field's type. unbind sets
 * the same four fields back to null, so the two methods must list the same fields.
 */
package com.dalmelor.silknets.travel.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.HorizontalListView;

public class SearchPoiActivity$$ViewBinder<T extends com.dalmelor.silknets.travel.activity.SearchPoiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: the quoted field name is the description the finder reports if the id
   * is absent or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.hlist_poi_number_tv, "field 'hlistPoiNumberTv'");
    target.hlistPoiNumberTv = (TextView) finder.castView(view, R.id.hlist_poi_number_tv, "field 'hlistPoiNumberTv'");
    view = (View) finder.findRequiredView(source, R.id.hlist_poi_bottom, "field 'hlistPoiBottom'");
    target.hlistPoiBottom = (HorizontalListView) finder.castView(view, R.id.hlist_poi_bottom, "field 'hlistPoiBottom'");
    view = (View) finder.findRequiredView(source, R.id.hlist_poi_rl, "field 'hlistPoiRl'");
    target.hlistPoiRl = (RelativeLayout) finder.castView(view, R.id.hlist_poi_rl, "field 'hlistPoiRl'");
    view = (View) finder.findRequiredView(source, R.id.select_poi_view, "field 'selectPoiView'");
    target.selectPoiView = (RelativeLayout) finder.castView(view, R.id.select_poi_view, "field 'selectPoiView'");
  }

  @Override public void unbind(T target) {
    target.hlistPoiNumberTv = null;
    target.hlistPoiBottom = null;
    target.hlistPoiRl = null;
    target.selectPoiView = null;
  }
}
