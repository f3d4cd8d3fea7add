/*
 * Wires the views of the trip detail screen into fields of the target activity and hooks click
 * handlers to some of them, then drops those field references again. bind looks up each view by
 * resource id from source through the Finder, casts it to the field's declared type and stores it
 * on target. Six of the views also get a DebouncingOnClickListener that forwards the click to a
 * handler method on target. unbind nulls the same eleven fields that bind set and leaves the
 * listeners on the views, so it only makes sense after bind.
 */
package com.dalmelor.silknets.travel.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class TravelDetailActivity$$ViewBinder<T extends TravelDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a text naming the field, and the method where one is bound;
   * findRequiredView reports a missing view using that text, so a layout lacking any of these ids
   * fails here rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners capture the final target, not this
    // variable, so reassigning it does not change handlers already attached.
    View view;
    view = finder.findRequiredView(source, R.id.trip_modify_sdv, "field 'tripModifySdv'");
    target.tripModifySdv = finder.castView(view, R.id.trip_modify_sdv, "field 'tripModifySdv'");
    view = finder.findRequiredView(source, R.id.trip_detail_titlebar_back_iv, "field 'tripDetailTitlebarBackIv' and method 'onTitleBackClick'");
    target.tripDetailTitlebarBackIv = finder.castView(view, R.id.trip_detail_titlebar_back_iv, "field 'tripDetailTitlebarBackIv'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap on back calls onTitleBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTitleBackClick(p0);
      }
    });
    // The share view gets a field but no click handler in this binder.
    view = finder.findRequiredView(source, R.id.trip_detail_titlebar_share_iv, "field 'tripDetailTitlebarShareIv'");
    target.tripDetailTitlebarShareIv = finder.castView(view, R.id.trip_detail_titlebar_share_iv, "field 'tripDetailTitlebarShareIv'");
    view = finder.findRequiredView(source, R.id.trip_detail_titlebar_location_iv, "field 'tripDetailTitlebarLocationIv' and method 'onShowPoiMap'");
    target.tripDetailTitlebarLocationIv = finder.castView(view, R.id.trip_detail_titlebar_location_iv, "field 'tripDetailTitlebarLocationIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShowPoiMap(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_detail_titlebar_chatroom_iv, "field 'tripDetailTitlebarChatroomIv' and method 'onViewClick'");
    target.tripDetailTitlebarChatroomIv = finder.castView(view, R.id.trip_detail_titlebar_chatroom_iv, "field 'tripDetailTitlebarChatroomIv'");
    // The chatroom icon and both arrow icons all forward to onViewClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_detail_titlebar_menu_iv, "field 'tripDetailTitlebarMenuIv' and method 'onEditTrip'");
    target.tripDetailTitlebarMenuIv = finder.castView(view, R.id.trip_detail_titlebar_menu_iv, "field 'tripDetailTitlebarMenuIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onEditTrip(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_arrange_tl, "field 'tripArrangeTl'");
    target.tripArrangeTl = finder.castView(view, R.id.trip_arrange_tl, "field 'tripArrangeTl'");
    view = finder.findRequiredView(source, R.id.trip_arrange_ll, "field 'tripArrangeLl'");
    target.tripArrangeLl = finder.castView(view, R.id.trip_arrange_ll, "field 'tripArrangeLl'");
    // castView casts to the type of the field it is assigned to, so the view under this id must be
    // a ViewPager or binding stops with an error naming tripDetailVp.
    view = finder.findRequiredView(source, R.id.trip_detail_fl, "field 'tripDetailVp'");
    target.tripDetailVp = finder.castView(view, R.id.trip_detail_fl, "field 'tripDetailVp'");
    view = finder.findRequiredView(source, R.id.trip_arrange_left_arrow_iv, "field 'tripArrangeLeftArrowIv' and method 'onViewClick'");
    target.tripArrangeLeftArrowIv = finder.castView(view, R.id.trip_arrange_left_arrow_iv, "field 'tripArrangeLeftArrowIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_arrange_right_arrow_iv, "field 'tripArrangeRightArrowIv' and method 'onViewClick'");
    target.tripArrangeRightArrowIv = finder.castView(view, R.id.trip_arrange_right_arrow_iv, "field 'tripArrangeRightArrowIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clearing these fields lets the activity stop holding its views; no click listener is removed
   * here.
   */
  @Override public void unbind(T target) {
    target.tripModifySdv = null;
    target.tripDetailTitlebarBackIv = null;
    target.tripDetailTitlebarShareIv = null;
    target.tripDetailTitlebarLocationIv = null;
    target.tripDetailTitlebarChatroomIv = null;
    target.tripDetailTitlebarMenuIv = null;
    target.tripArrangeTl = null;
    target.tripArrangeLl = null;
    target.tripDetailVp = null;
    target.tripArrangeLeftArrowIv = null;
    target.tripArrangeRightArrowIv = null;
  }
}
