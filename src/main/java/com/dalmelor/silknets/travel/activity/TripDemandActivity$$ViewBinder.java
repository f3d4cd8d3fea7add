/*
 * Binds TripDemandActivity's fields: bind finds the six required views by id, casts each to its
 * field's type and assigns it, and unbind nulls the same six fields. No click handlers are wired
 * here; the activity sets its listeners itself in initComp.
 */
package com.dalmelor.silknets.travel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TripDemandActivity$$ViewBinder<T extends TripDemandActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_trip_demand_back, "field 'btnTripDemandBack'");
    target.btnTripDemandBack = finder.castView(view, R.id.btn_trip_demand_back, "field 'btnTripDemandBack'");
    view = finder.findRequiredView(source, R.id.my_enquiry_item_tv, "field 'myEnquiryItemTv'");
    target.myEnquiryItemTv = finder.castView(view, R.id.my_enquiry_item_tv, "field 'myEnquiryItemTv'");
    view = finder.findRequiredView(source, R.id.my_reward_item_tv, "field 'myRewardItemTv'");
    target.myRewardItemTv = finder.castView(view, R.id.my_reward_item_tv, "field 'myRewardItemTv'");
    view = finder.findRequiredView(source, R.id.relative_trip_demand_head, "field 'relativeTripDemandHead'");
    target.relativeTripDemandHead = finder.castView(view, R.id.relative_trip_demand_head, "field 'relativeTripDemandHead'");
    view = finder.findRequiredView(source, R.id.img_view_five, "field 'imgViewFive'");
    target.imgViewFive = finder.castView(view, R.id.img_view_five, "field 'imgViewFive'");
    view = finder.findRequiredView(source, R.id.viewpager_trip_demand, "field 'viewpagerTripDemand'");
    target.viewpagerTripDemand = finder.castView(view, R.id.viewpager_trip_demand, "field 'viewpagerTripDemand'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.btnTripDemandBack = null;
    target.myEnquiryItemTv = null;
    target.myRewardItemTv = null;
    target.relativeTripDemandHead = null;
    target.imgViewFive = null;
    target.viewpagerTripDemand = null;
  }
}
