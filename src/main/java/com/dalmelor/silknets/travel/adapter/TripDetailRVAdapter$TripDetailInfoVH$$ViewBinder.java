/*
 * Fills all eight view fields of a stop row from the source view by resource id: the time and name
 * text, the distance, delete and drag icons, the image view and the two connector lines. bind must
 * run before the holder reads these fields, and unbind nulls each one again.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TripDetailRVAdapter$TripDetailInfoVH$$ViewBinder<T extends TripDetailRVAdapter.TripDetailInfoVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    // Each required lookup throws if its id is absent, using the quoted field description in the
    // message, so a layout that lacks any of these views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_time_tv, "field 'itemTripDetailPoiInfoTimeTv'");
    target.itemTripDetailPoiInfoTimeTv = finder.castView(view, R.id.item_trip_detail_poi_info_time_tv, "field 'itemTripDetailPoiInfoTimeTv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_distance_iv, "field 'itemTripDetailPoiDistanceIv'");
    target.itemTripDetailPoiDistanceIv = finder.castView(view, R.id.item_trip_detail_poi_distance_iv, "field 'itemTripDetailPoiDistanceIv'");
    // The connector lines are declared as plain View fields, so the found view is stored directly
    // without a cast.
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_topline, "field 'itemTripDetailPoiInfoTopline'");
    target.itemTripDetailPoiInfoTopline = view;
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_sdv, "field 'itemTripDetailPoiInfoSdv'");
    target.itemTripDetailPoiInfoSdv = finder.castView(view, R.id.item_trip_detail_poi_info_sdv, "field 'itemTripDetailPoiInfoSdv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_delete_iv, "field 'itemTripDetailPoiDeleteIv'");
    target.itemTripDetailPoiDeleteIv = finder.castView(view, R.id.item_trip_detail_poi_delete_iv, "field 'itemTripDetailPoiDeleteIv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_drag_iv, "field 'itemTripDetailPoiDragIv'");
    target.itemTripDetailPoiDragIv = finder.castView(view, R.id.item_trip_detail_poi_drag_iv, "field 'itemTripDetailPoiDragIv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_name_tv, "field 'itemTripDetailPoiInfoNameTv'");
    target.itemTripDetailPoiInfoNameTv = finder.castView(view, R.id.item_trip_detail_poi_info_name_tv, "field 'itemTripDetailPoiInfoNameTv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_bottomline, "field 'itemTripDetailPoiInfoBottomline'");
    target.itemTripDetailPoiInfoBottomline = view;
  }

  /**
   * Clearing every field lets the holder drop its view references once it is unbound.
   */
  @Override public void unbind(T target) {
    target.itemTripDetailPoiInfoTimeTv = null;
    target.itemTripDetailPoiDistanceIv = null;
    target.itemTripDetailPoiInfoTopline = null;
    target.itemTripDetailPoiInfoSdv = null;
    target.itemTripDetailPoiDeleteIv = null;
    target.itemTripDetailPoiDragIv = null;
    target.itemTripDetailPoiInfoNameTv = null;
    target.itemTripDetailPoiInfoBottomline = null;
  }
}
