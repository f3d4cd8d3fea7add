/*
 * Wires the eleven views of the header row into a ModifyTripHeaderVH and clears them on unbind.
 * They cover the editable trip title with its container and bottom line, and the start city and
 * start date display. They also cover the day-edit area that opens the start date picker, the row
 * container and the start-city switch. bind looks each view up by ID in source, and unbind nulls
 * the same fields.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class ModifyTripAdapter$ModifyTripHeaderVH$$ViewBinder<T extends ModifyTripAdapter.ModifyTripHeaderVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_modify_trip_title_tv, "field 'itemModifyTripTitleTv'");
    // The title is an EditText because the holder writes typed text back into the trip through a
    // text watcher.
    target.itemModifyTripTitleTv = (EditText) finder.castView(view, R.id.item_modify_trip_title_tv, "field 'itemModifyTripTitleTv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_title_rl, "field 'itemModifyTripTitleRl'");
    target.itemModifyTripTitleRl = (RelativeLayout) finder.castView(view, R.id.item_modify_trip_title_rl, "field 'itemModifyTripTitleRl'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_title_bline, "field 'itemModifyTripTitleBline'");
    // This line is kept as a plain View, so it is assigned directly without a castView step.
    target.itemModifyTripTitleBline = view;
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_start_iv, "field 'itemModifyTripCityStartIv'");
    target.itemModifyTripCityStartIv = (ImageView) finder.castView(view, R.id.item_modify_trip_city_start_iv, "field 'itemModifyTripCityStartIv'");
    // Both the right arrow and the start city text receive the start-city click listener on bind,
    // so neither may be missing from the layout.
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_start_choose_right_iv, "field 'itemModifyTripCityStartChooseRightIv'");
    target.itemModifyTripCityStartChooseRightIv = (ImageView) finder.castView(view, R.id.item_modify_trip_city_start_choose_right_iv, "field 'itemModifyTripCityStartChooseRightIv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_start_city_tv, "field 'itemModifyTripStartCityTv'");
    target.itemModifyTripStartCityTv = (TextView) finder.castView(view, R.id.item_modify_trip_start_city_tv, "field 'itemModifyTripStartCityTv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_start_name_tv, "field 'itemModifyTripStartNameTv'");
    target.itemModifyTripStartNameTv = (TextView) finder.castView(view, R.id.item_modify_trip_start_name_tv, "field 'itemModifyTripStartNameTv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_start_time_tv, "field 'itemModifyTripStartTimeTv'");
    target.itemModifyTripStartTimeTv = (TextView) finder.castView(view, R.id.item_modify_trip_start_time_tv, "field 'itemModifyTripStartTimeTv'");
    // The day-edit layout is the click target for choosing the trip start date, so it must exist
    // in the header layout.
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_dayedit_ll, "field 'itemModifyTripCityDayeditLl'");
    target.itemModifyTripCityDayeditLl = (LinearLayout) finder.castView(view, R.id.item_modify_trip_city_dayedit_ll, "field 'itemModifyTripCityDayeditLl'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = (RelativeLayout) finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_change_start_city, "field 'itemModifyTripChangeStartCity'");
    target.itemModifyTripChangeStartCity = (RelativeLayout) finder.castView(view, R.id.item_modify_trip_change_start_city, "field 'itemModifyTripChangeStartCity'");
  }

  /**
   * Every field set in bind is nulled here, so a field added to one method needs a matching line
   * in the other.
   */
  @Override
  public void unbind(T target) {
    target.itemModifyTripTitleTv = null;
    target.itemModifyTripTitleRl = null;
    target.itemModifyTripTitleBline = null;
    target.itemModifyTripCityStartIv = null;
    target.itemModifyTripCityStartChooseRightIv = null;
    target.itemModifyTripStartCityTv = null;
    target.itemModifyTripStartNameTv = null;
    target.itemModifyTripStartTimeTv = null;
    target.itemModifyTripCityDayeditLl = null;
    target.item = null;
    target.itemModifyTripChangeStartCity = null;
  }
}
