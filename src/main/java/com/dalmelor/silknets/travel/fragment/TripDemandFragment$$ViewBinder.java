/*
 * Fills the seven view fields of a TripDemandFragment by resource id, and nulls them all on
 * unbind. They are the two tab labels, the tab header, an image, the ViewPager, the login button
 * and the signed-out layout.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TripDemandFragment$$ViewBinder<T extends com.dalmelor.silknets.travel.fragment.TripDemandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.re_nologin, "field 'reNologin'");
    target.reNologin = finder.castView(view, R.id.re_nologin, "field 'reNologin'");
  }

  @Override
  public void unbind(T target) {
    target.myEnquiryItemTv = null;
    target.myRewardItemTv = null;
    target.relativeTripDemandHead = null;
    target.imgViewFive = null;
    target.viewpagerTripDemand = null;
    target.btnLogin = null;
    target.reNologin = null;
  }
}
