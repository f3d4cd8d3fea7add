/*
 * Connects the point-of-interest row holder to its views. Each id is looked up with
 * findRequiredView, which fails with the quoted field name when the id is absent, and castView
 * gives the field's declared type. The two connector lines are plain View fields and are assigned
 * without a cast. unbind releases all eight references.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PriceConsultationDetailRvAdapter$PriceConsultationPoiInfoVH$$ViewBinder<T extends PriceConsultationDetailRvAdapter.PriceConsultationPoiInfoVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The time text view shows the poi's time as hours and minutes; the holder's constructor
        // restyles it with a text colour and a hollow background.
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_time_tv, "field 'itemTripDetailPoiInfoTimeTv'");
        target.itemTripDetailPoiInfoTimeTv = finder.castView(view, R.id.item_trip_detail_poi_info_time_tv, "field 'itemTripDetailPoiInfoTimeTv'");
        // The distance icon and the two connector lines are the three views whose visibility is
        // controlled by the adapter's line type (0 to 3).
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_distance_iv, "field 'itemTripDetailPoiDistanceIv'");
        target.itemTripDetailPoiDistanceIv = finder.castView(view, R.id.item_trip_detail_poi_distance_iv, "field 'itemTripDetailPoiDistanceIv'");
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_topline, "field 'itemTripDetailPoiInfoTopline'");
        target.itemTripDetailPoiInfoTopline = view;
        // The drawee shows the poi's first image URL, when the poi has any.
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_sdv, "field 'itemTripDetailPoiInfoSdv'");
        target.itemTripDetailPoiInfoSdv = finder.castView(view, R.id.item_trip_detail_poi_info_sdv, "field 'itemTripDetailPoiInfoSdv'");
        // The delete and drag icons are bound here but hidden by the holder's constructor.
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_delete_iv, "field 'itemTripDetailPoiDeleteIv'");
        target.itemTripDetailPoiDeleteIv = finder.castView(view, R.id.item_trip_detail_poi_delete_iv, "field 'itemTripDetailPoiDeleteIv'");
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_drag_iv, "field 'itemTripDetailPoiDragIv'");
        target.itemTripDetailPoiDragIv = finder.castView(view, R.id.item_trip_detail_poi_drag_iv, "field 'itemTripDetailPoiDragIv'");
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_name_tv, "field 'itemTripDetailPoiInfoNameTv'");
        target.itemTripDetailPoiInfoNameTv = finder.castView(view, R.id.item_trip_detail_poi_info_name_tv, "field 'itemTripDetailPoiInfoNameTv'");
        view = finder.findRequiredView(source, R.id.item_trip_detail_poi_info_bottomline, "field 'itemTripDetailPoiInfoBottomline'");
        target.itemTripDetailPoiInfoBottomline = view;
    }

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
