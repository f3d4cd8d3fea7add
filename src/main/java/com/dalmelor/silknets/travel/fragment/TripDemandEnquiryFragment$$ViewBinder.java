/*
 * Fills the five view fields of a TripDemandEnquiryFragment from its layout by resource id, and
 * clears them again on unbind. Bind must run before the fragment touches these fields, and after
 * unbind they are null.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TripDemandEnquiryFragment$$ViewBinder<T extends com.dalmelor.silknets.travel.fragment.TripDemandEnquiryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personal_trip_enquiryt_rv, "field 'personalTripEnquirytRv'");
    target.personalTripEnquirytRv = finder.castView(view, R.id.personal_trip_enquiryt_rv, "field 'personalTripEnquirytRv'");
    view = finder.findRequiredView(source, R.id.personal_trip_enquiry_sr, "field 'personalTripEnquirySr'");
    target.personalTripEnquirySr = finder.castView(view, R.id.personal_trip_enquiry_sr, "field 'personalTripEnquirySr'");
    view = finder.findRequiredView(source, R.id.personal_trip_enquiry_nodate_tv, "field 'personalTripEnquiryNodateTv'");
    target.personalTripEnquiryNodateTv = finder.castView(view, R.id.personal_trip_enquiry_nodate_tv, "field 'personalTripEnquiryNodateTv'");
    view = finder.findRequiredView(source, R.id.personal_trip_enquiry_nodate_ll, "field 'personalTripEnquiryNodateLl'");
    target.personalTripEnquiryNodateLl = finder.castView(view, R.id.personal_trip_enquiry_nodate_ll, "field 'personalTripEnquiryNodateLl'");
    view = finder.findRequiredView(source, R.id.city_loading_error, "field 'errFailLayout'");
    target.errFailLayout = finder.castView(view, R.id.city_loading_error, "field 'errFailLayout'");
  }

  @Override
  public void unbind(T target) {
    target.personalTripEnquirytRv = null;
    target.personalTripEnquirySr = null;
    target.personalTripEnquiryNodateTv = null;
    target.personalTripEnquiryNodateLl = null;
    target.errFailLayout = null;
  }
}
