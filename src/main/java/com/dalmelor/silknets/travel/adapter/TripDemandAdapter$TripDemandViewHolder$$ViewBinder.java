/*
 * Attaches the seven view fields of a TripDemandViewHolder to the views in its row layout by id,
 * and clears them again. bind repeats one pattern for each field: findRequiredView on the source,
 * then castView to the field's type, each call carrying a field label used when the view is
 * missing or of another type. unbind nulls the same seven fields. The ids here, the holder's @Bind
 * annotations and the layout must therefore agree.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class TripDemandAdapter$TripDemandViewHolder$$ViewBinder<T extends TripDemandAdapter.TripDemandViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in a fixed order, and a failure on one id stops the remaining fields from
   * being set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_trip_demand_iv, "field 'itemTripDemandIv'");
    target.itemTripDemandIv = finder.castView(view, R.id.item_trip_demand_iv, "field 'itemTripDemandIv'");
    view = finder.findRequiredView(source, R.id.item_trip_demand_gender_iv, "field 'itemTripDemandGenderIv'");
    target.itemTripDemandGenderIv = finder.castView(view, R.id.item_trip_demand_gender_iv, "field 'itemTripDemandGenderIv'");
    view = finder.findRequiredView(source, R.id.item_trip_demand_head_rl, "field 'itemTripDemandHeadRl'");
    target.itemTripDemandHeadRl = finder.castView(view, R.id.item_trip_demand_head_rl, "field 'itemTripDemandHeadRl'");
    view = finder.findRequiredView(source, R.id.item_trip_demand_title_tv, "field 'itemTripDemandTitleTv'");
    target.itemTripDemandTitleTv = finder.castView(view, R.id.item_trip_demand_title_tv, "field 'itemTripDemandTitleTv'");
    view = finder.findRequiredView(source, R.id.item_trip_demand_name_tv, "field 'itemTripDemandNameTv'");
    target.itemTripDemandNameTv = finder.castView(view, R.id.item_trip_demand_name_tv, "field 'itemTripDemandNameTv'");
    view = finder.findRequiredView(source, R.id.item_trip_demand_guide_number_tv, "field 'itemTripDemandGuideNumberTv'");
    target.itemTripDemandGuideNumberTv = finder.castView(view, R.id.item_trip_demand_guide_number_tv, "field 'itemTripDemandGuideNumberTv'");
    // itemTripDemand, the view the adapter sets its click listener on, is found and cast in the
    // same way.
    view = finder.findRequiredView(source, R.id.item_trip_demand, "field 'itemTripDemand'");
    target.itemTripDemand = finder.castView(view, R.id.item_trip_demand, "field 'itemTripDemand'");
  }

  /**
   * Only the holder's references are dropped; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.itemTripDemandIv = null;
    target.itemTripDemandGenderIv = null;
    target.itemTripDemandHeadRl = null;
    target.itemTripDemandTitleTv = null;
    target.itemTripDemandNameTv = null;
    target.itemTripDemandGuideNumberTv = null;
    target.itemTripDemand = null;
  }
}
