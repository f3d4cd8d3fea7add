/*
 * Connects TripFragment's nine view fields to the views with matching ids in its layout. bind
 * looks each view up in the source, casts it to the field's type and stores it on the fragment.
 * unbind sets the same fields back to null, so the fragment stops holding views once its view is
 * gone.
 */
package com.dalmelor.silknets.home.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.FloatingActionButtonMenus;

public class TripFragment$$ViewBinder<T extends TripFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws an exception naming the field when the id is absent, so
   * a layout missing any of these ids stops binding at that point. castView then converts the
   * found view to the field's declared type, such as ViewPager or FloatingActionButtonMenus.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_trip_item_tv, "field 'myTripItemTv'");
    target.myTripItemTv = finder.castView(view, R.id.my_trip_item_tv, "field 'myTripItemTv'");
    view = finder.findRequiredView(source, R.id.my_enquiry_item_tv, "field 'myEnquiryItemTv'");
    target.myEnquiryItemTv = finder.castView(view, R.id.my_enquiry_item_tv, "field 'myEnquiryItemTv'");
    view = finder.findRequiredView(source, R.id.my_reward_item_tv, "field 'myRewardItemTv'");
    target.myRewardItemTv = finder.castView(view, R.id.my_reward_item_tv, "field 'myRewardItemTv'");
    view = finder.findRequiredView(source, R.id.img_travel_create_trip, "field 'imgTravelCreateTrip'");
    target.imgTravelCreateTrip = finder.castView(view, R.id.img_travel_create_trip, "field 'imgTravelCreateTrip'");
    view = finder.findRequiredView(source, R.id.viewpager_trip, "field 'viewpagerTrip'");
    target.viewpagerTrip = finder.castView(view, R.id.viewpager_trip, "field 'viewpagerTrip'");
    view = finder.findRequiredView(source, R.id.relative_trip_head, "field 'relativeTripHead'");
    target.relativeTripHead = finder.castView(view, R.id.relative_trip_head, "field 'relativeTripHead'");
    view = finder.findRequiredView(source, R.id.img_view_five, "field 'imgViewFive'");
    target.imgViewFive = finder.castView(view, R.id.img_view_five, "field 'imgViewFive'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.re_nologin, "field 'reNologin'");
    target.reNologin = finder.castView(view, R.id.re_nologin, "field 'reNologin'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the fragment keeps no references to old views
   * after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.myTripItemTv = null;
    target.myEnquiryItemTv = null;
    target.myRewardItemTv = null;
    target.imgTravelCreateTrip = null;
    target.viewpagerTrip = null;
    target.relativeTripHead = null;
    target.imgViewFive = null;
    target.btnLogin = null;
    target.reNologin = null;
  }
}
