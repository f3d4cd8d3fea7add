/*
 * Fills the eight view fields of a PriceConsultationPoiInfoVH from an inflated POI row and clears
 * them on unbind. findRequiredView looks up each field by id in the source and throws with the
 * field name if the id is absent. castView then converts the view to the field's declared type, so
 * a widget of the wrong class also fails here. The holder's constructor attaches listeners to the
 * drag handle, delete icon and time text straight after ButterKnife.bind, so those three must be
 * present.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class TravelPlanEditAdapter$PriceConsultationPoiInfoVH$$ViewBinder<T extends TravelPlanEditAdapter.PriceConsultationPoiInfoVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_time_tv, "field 'itemTripDetailPoiInfoTimeTv'");
    target.itemTripDetailPoiInfoTimeTv = finder.castView(view, R.id.item_trip_detail_poi_info_time_tv, "field 'itemTripDetailPoiInfoTimeTv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_distance_iv, "field 'itemTripDetailPoiDistanceIv'");
    target.itemTripDetailPoiDistanceIv = finder.castView(view, R.id.item_trip_detail_poi_distance_iv, "field 'itemTripDetailPoiDistanceIv'");
    view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_topline, "field 'itemTripDetailPoiInfoTopline'");
    // The top connector line is a plain View field, so the found view is stored without a cast.
    // The bottom line at the end is handled the same way.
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
   * The holder's methods use these fields without null checks, so nothing may touch them after
   * unbind has cleared them.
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
