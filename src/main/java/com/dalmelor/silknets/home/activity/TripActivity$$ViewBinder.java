/*
 * Binds the six view fields of TripActivity by resource id. These are the back button, three title
 * TextViews, the floating action menu and the ViewPager. bind finds each required view in the
 * source and casts it to the field's type. unbind sets all six fields back to null.
 */
package com.dalmelor.silknets.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.FloatingActionButtonMenus;

public class TripActivity$$ViewBinder<T extends com.dalmelor.silknets.home.activity.TripActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null if the id is missing from the inflated
    // layout. The quoted field name is used in that failure message.
    view = finder.findRequiredView(source, R.id.btn_trip_back, "field 'btnTripBack'");
    target.btnTripBack = finder.<ImageView>castView(view, R.id.btn_trip_back, "field 'btnTripBack'");
    view = finder.findRequiredView(source, R.id.my_trip_item_tv, "field 'myTripItemTv'");
    target.myTripItemTv = finder.<TextView>castView(view, R.id.my_trip_item_tv, "field 'myTripItemTv'");
    view = finder.findRequiredView(source, R.id.my_enquiry_item_tv, "field 'myEnquiryItemTv'");
    target.myEnquiryItemTv = finder.<TextView>castView(view, R.id.my_enquiry_item_tv, "field 'myEnquiryItemTv'");
    view = finder.findRequiredView(source, R.id.my_reward_item_tv, "field 'myRewardItemTv'");
    target.myRewardItemTv = finder.<TextView>castView(view, R.id.my_reward_item_tv, "field 'myRewardItemTv'");
    view = finder.findRequiredView(source, R.id.img_travel_create_trip, "field 'imgTravelCreateTrip'");
    // The cast targets the project's FloatingActionButtonMenus type, so the view with this id must
    // be that class or a subclass of it.
    target.imgTravelCreateTrip = finder.<FloatingActionButtonMenus>castView(view, R.id.img_travel_create_trip, "field 'imgTravelCreateTrip'");
    view = finder.findRequiredView(source, R.id.viewpager_trip, "field 'viewpagerTrip'");
    target.viewpagerTrip = finder.<ViewPager>castView(view, R.id.viewpager_trip, "field 'viewpagerTrip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's references to views from a layout it no longer
    // uses.
    target.btnTripBack = null;
    target.myTripItemTv = null;
    target.myEnquiryItemTv = null;
    target.myRewardItemTv = null;
    target.imgTravelCreateTrip = null;
    target.viewpagerTrip = null;
  }
}
