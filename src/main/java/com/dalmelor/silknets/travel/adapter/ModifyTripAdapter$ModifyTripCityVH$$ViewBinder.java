/*
 * Wires the eleven views of a city row into a ModifyTripCityVH and releases them again. bind looks
 * up each view by resource ID in the source, casts it to the field's declared widget type and
 * assigns it. unbind nulls the same eleven fields. The two methods must stay in step: every field
 * set in bind is cleared in unbind. Each ID has to exist in the inflated row layout, or the lookup
 * fails.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class ModifyTripAdapter$ModifyTripCityVH$$ViewBinder<T extends ModifyTripAdapter.ModifyTripCityVH> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view given to ButterKnife.bind, here the row's item view; the quoted string only
   * names the field in the error raised when a lookup or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_line_rl, "field 'itemModifyTripCityLineRl'");
    target.itemModifyTripCityLineRl = (RelativeLayout) finder.castView(view, R.id.item_modify_trip_city_line_rl, "field 'itemModifyTripCityLineRl'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_start_iv, "field 'itemModifyTripCityStartIv'");
    // The start icon is cast to SimpleDraweeView because the holder loads an image URI into it, so
    // the layout must declare that class under this ID.
    target.itemModifyTripCityStartIv = (SimpleDraweeView) finder.castView(view, R.id.item_modify_trip_city_start_iv, "field 'itemModifyTripCityStartIv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_start_city_tv, "field 'itemModifyTripStartCityTv'");
    target.itemModifyTripStartCityTv = (TextView) finder.castView(view, R.id.item_modify_trip_start_city_tv, "field 'itemModifyTripStartCityTv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_start_time_tv, "field 'itemModifyTripStartTimeTv'");
    target.itemModifyTripStartTimeTv = (TextView) finder.castView(view, R.id.item_modify_trip_start_time_tv, "field 'itemModifyTripStartTimeTv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_start_time_ll, "field 'itemModifyTripStartTimeLl'");
    target.itemModifyTripStartTimeLl = (LinearLayout) finder.castView(view, R.id.item_modify_trip_start_time_ll, "field 'itemModifyTripStartTimeLl'");
    // The minus, count and plus views form the day-count stepper that the holder wires when it
    // binds data, so all three must be assigned before onBindingData runs.
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_dayedit_minus_iv, "field 'itemModifyTripCityDayeditMinusIv'");
    target.itemModifyTripCityDayeditMinusIv = (ImageView) finder.castView(view, R.id.item_modify_trip_city_dayedit_minus_iv, "field 'itemModifyTripCityDayeditMinusIv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_dayedit_times_tv, "field 'itemModifyTripCityDayeditTimesTv'");
    target.itemModifyTripCityDayeditTimesTv = (TextView) finder.castView(view, R.id.item_modify_trip_city_dayedit_times_tv, "field 'itemModifyTripCityDayeditTimesTv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_dayedit_plus_iv, "field 'itemModifyTripCityDayeditPlusIv'");
    target.itemModifyTripCityDayeditPlusIv = (ImageView) finder.castView(view, R.id.item_modify_trip_city_dayedit_plus_iv, "field 'itemModifyTripCityDayeditPlusIv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_delete_iv, "field 'itemModifyTripCityDeleteIv'");
    target.itemModifyTripCityDeleteIv = (ImageView) finder.castView(view, R.id.item_modify_trip_city_delete_iv, "field 'itemModifyTripCityDeleteIv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_drag_iv, "field 'itemModifyTripCityDragIv'");
    target.itemModifyTripCityDragIv = (ImageView) finder.castView(view, R.id.item_modify_trip_city_drag_iv, "field 'itemModifyTripCityDragIv'");
    view = finder.findRequiredView(source, R.id.item_modify_trip_city_dayedit_ll, "field 'itemModifyTripCityDayeditLl'");
    target.itemModifyTripCityDayeditLl = (LinearLayout) finder.castView(view, R.id.item_modify_trip_city_dayedit_ll, "field 'itemModifyTripCityDayeditLl'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views; after this, any holder code
   * that touches them would hit null.
   */
  @Override
  public void unbind(T target) {
    target.itemModifyTripCityLineRl = null;
    target.itemModifyTripCityStartIv = null;
    target.itemModifyTripStartCityTv = null;
    target.itemModifyTripStartTimeTv = null;
    target.itemModifyTripStartTimeLl = null;
    target.itemModifyTripCityDayeditMinusIv = null;
    target.itemModifyTripCityDayeditTimesTv = null;
    target.itemModifyTripCityDayeditPlusIv = null;
    target.itemModifyTripCityDeleteIv = null;
    target.itemModifyTripCityDragIv = null;
    target.itemModifyTripCityDayeditLl = null;
  }
}
