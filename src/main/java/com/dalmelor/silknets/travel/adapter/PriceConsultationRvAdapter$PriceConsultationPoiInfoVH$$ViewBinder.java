/*
 * Binds the eight views of one stop row: time label, distance icon, connector lines above and
 * below, image, delete and drag icons, and name. Views whose holder field is a plain View are
 * assigned directly; the rest go through castView, which throws with the quoted field name on a
 * type mismatch, just as findRequiredView does for a missing id. unbind nulls the same eight
 * fields.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class PriceConsultationRvAdapter$PriceConsultationPoiInfoVH$$ViewBinder<T extends com.dalmelor.silknets.travel.adapter.PriceConsultationRvAdapter.PriceConsultationPoiInfoVH> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_time_tv, "field 'itemTripDetailPoiInfoTimeTv'");
        target.itemTripDetailPoiInfoTimeTv = finder.castView(view, R.id.item_trip_detail_poi_info_time_tv, "field 'itemTripDetailPoiInfoTimeTv'");
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_distance_iv, "field 'itemTripDetailPoiDistanceIv'");
        target.itemTripDetailPoiDistanceIv = finder.castView(view, R.id.item_trip_detail_poi_distance_iv, "field 'itemTripDetailPoiDistanceIv'");
        // The top and bottom lines stay plain Views because the holder only toggles their
        // visibility to draw the connector between neighbouring stops.
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_topline, "field 'itemTripDetailPoiInfoTopline'");
        target.itemTripDetailPoiInfoTopline = view;
        // castView checks this against the Fresco image view type the holder declares; the holder
        // loads the stop's first image URL into it.
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_sdv, "field 'itemTripDetailPoiInfoSdv'");
        target.itemTripDetailPoiInfoSdv = finder.castView(view, R.id.item_trip_detail_poi_info_sdv, "field 'itemTripDetailPoiInfoSdv'");
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_delete_iv, "field 'itemTripDetailPoiDeleteIv'");
        target.itemTripDetailPoiDeleteIv = finder.castView(view, R.id.item_trip_detail_poi_delete_iv, "field 'itemTripDetailPoiDeleteIv'");
        // The drag icon receives the touch listener that starts a drag, so a missing id fails here
        // instead of silently disabling reordering.
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_drag_iv, "field 'itemTripDetailPoiDragIv'");
        target.itemTripDetailPoiDragIv = finder.castView(view, R.id.item_trip_detail_poi_drag_iv, "field 'itemTripDetailPoiDragIv'");
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_name_tv, "field 'itemTripDetailPoiInfoNameTv'");
        target.itemTripDetailPoiInfoNameTv = finder.castView(view, R.id.item_trip_detail_poi_info_name_tv, "field 'itemTripDetailPoiInfoNameTv'");
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_bottomline, "field 'itemTripDetailPoiInfoBottomline'");
        target.itemTripDetailPoiInfoBottomline = view;
    }

    @Override
    public void unbind(T target) {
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
