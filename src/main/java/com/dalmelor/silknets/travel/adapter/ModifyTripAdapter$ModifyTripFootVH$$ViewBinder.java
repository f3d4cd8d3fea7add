/*
 * Wires the eight views of the footer row into a ModifyTripFootVH and clears them on unbind. The
 * footer reuses several IDs from the city row layout: the line, start icon, city and time text,
 * and day-edit area. It adds its own end-city switch, name label and right arrow. bind looks each
 * one up in source and casts it, and unbind nulls the same eight fields.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class ModifyTripAdapter$ModifyTripFootVH$$ViewBinder<T extends ModifyTripAdapter.ModifyTripFootVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The holder constructor makes this line layout visible right after binding, so it must be
    // assigned here first.
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_line_rl, "field 'itemModifyTripCityLineRl'");
    target.itemModifyTripCityLineRl = (RelativeLayout) finder.castView(view, R.id.item_modify_trip_city_line_rl, "field 'itemModifyTripCityLineRl'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_start_iv, "field 'itemModifyTripCityStartIv'");
    // Here the start icon is bound as a plain ImageView, while the city row binds the same ID as a
    // SimpleDraweeView; each cast has to match the class declared in its own layout.
    target.itemModifyTripCityStartIv = (ImageView) finder.castView(view, R.id.item_modify_trip_city_start_iv, "field 'itemModifyTripCityStartIv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_start_city_tv, "field 'itemModifyTripStartCityTv'");
    target.itemModifyTripStartCityTv = (TextView) finder.castView(view, R.id.item_modify_trip_start_city_tv, "field 'itemModifyTripStartCityTv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_start_time_tv, "field 'itemModifyTripStartTimeTv'");
    target.itemModifyTripStartTimeTv = (TextView) finder.castView(view, R.id.item_modify_trip_start_time_tv, "field 'itemModifyTripStartTimeTv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_dayedit_ll, "field 'itemModifyTripCityDayeditLl'");
    target.itemModifyTripCityDayeditLl = (LinearLayout) finder.castView(view, R.id.item_modify_trip_city_dayedit_ll, "field 'itemModifyTripCityDayeditLl'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_change_end_city, "field 'itemModifyTripChangeEndCity'");
    target.itemModifyTripChangeEndCity = (RelativeLayout) finder.castView(view, R.id.item_modify_trip_change_end_city, "field 'itemModifyTripChangeEndCity'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_start_name_tv, "field 'itemModifyTripStartNameTv'");
    target.itemModifyTripStartNameTv = (TextView) finder.castView(view, R.id.item_modify_trip_start_name_tv, "field 'itemModifyTripStartNameTv'");
    // The right arrow and the city text share the end-city click listener that the holder sets on
    // bind.
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_start_choose_right_iv, "field 'itemModifyTripCityStartChooseRightIv'");
    target.itemModifyTripCityStartChooseRightIv = (ImageView) finder.castView(view, R.id.item_modify_trip_city_start_choose_right_iv, "field 'itemModifyTripCityStartChooseRightIv'");
  }

  /**
   * Clearing all eight fields lets the row views be released while the holder object lives on.
   */
  @Override
  public void unbind(T target) {
    target.itemModifyTripCityLineRl = null;
    target.itemModifyTripCityStartIv = null;
    target.itemModifyTripStartCityTv = null;
    target.itemModifyTripStartTimeTv = null;
    target.itemModifyTripCityDayeditLl = null;
    target.itemModifyTripChangeEndCity = null;
    target.itemModifyTripStartNameTv = null;
    target.itemModifyTripCityStartChooseRightIv = null;
  }
}
