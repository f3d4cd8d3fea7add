/*
 * Connects a TripRewardAdapter row holder to the views of its row. It uses the same ids and field
 * names as the enquiry binder, because TripRewardViewHolder reuses the item_trip_enquiry layout.
 * bind fills seven fields in turn. findRequiredView fails with the quoted field description when
 * an id is missing, and castView returns the view typed as the target field. unbind nulls those
 * same fields. ButterKnife.bind in the holder's constructor is what reaches bind.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class TripRewardAdapter$TripRewardViewHolder$$ViewBinder<T extends TripRewardAdapter.TripRewardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind. Since every lookup is required, a missing
   * id throws at that point, and the fields bound before it stay assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_trip_enquiry_iv, "field 'itemTripEnquiryIv'");
    target.itemTripEnquiryIv = finder.castView(view, R.id.item_trip_enquiry_iv, "field 'itemTripEnquiryIv'");
    view = finder.findRequiredView(source, R.id.line_trip_enquiry, "field 'lineTripEnquiry'");
    target.lineTripEnquiry = finder.castView(view, R.id.line_trip_enquiry, "field 'lineTripEnquiry'");
    view = finder.findRequiredView(source, R.id.trip_enquiry_title_tv, "field 'tripEnquiryTitleTv'");
    target.tripEnquiryTitleTv = finder.castView(view, R.id.trip_enquiry_title_tv, "field 'tripEnquiryTitleTv'");
    view = finder.findRequiredView(source, R.id.trip_enquiry_day_tv, "field 'tripEnquiryDayTv'");
    target.tripEnquiryDayTv = finder.castView(view, R.id.trip_enquiry_day_tv, "field 'tripEnquiryDayTv'");
    view = finder.findRequiredView(source, R.id.trip_enquiry_detail_tv, "field 'tripEnquiryDetailTv'");
    target.tripEnquiryDetailTv = finder.castView(view, R.id.trip_enquiry_detail_tv, "field 'tripEnquiryDetailTv'");
    view = finder.findRequiredView(source, R.id.trip_enquiry_status_tv, "field 'tripEnquiryStatusTv'");
    target.tripEnquiryStatusTv = finder.castView(view, R.id.trip_enquiry_status_tv, "field 'tripEnquiryStatusTv'");
    view = finder.findRequiredView(source, R.id.item_trip_enquiry_rl, "field 'itemTripEnquiryRl'");
    target.itemTripEnquiryRl = finder.castView(view, R.id.item_trip_enquiry_rl, "field 'itemTripEnquiryRl'");
  }

  /**
   * Clears exactly what bind sets, so a field added to the holder needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.itemTripEnquiryIv = null;
    target.lineTripEnquiry = null;
    target.tripEnquiryTitleTv = null;
    target.tripEnquiryDayTv = null;
    target.tripEnquiryDetailTv = null;
    target.tripEnquiryStatusTv = null;
    target.itemTripEnquiryRl = null;
  }
}
