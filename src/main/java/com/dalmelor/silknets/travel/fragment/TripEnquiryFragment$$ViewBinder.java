/*
 * Connects the four view fields of TripEnquiryFragment to views in its inflated layout by resource
 * id, and clears them again. ButterKnife.bind and ButterKnife.unbind in the fragment reach bind
 * and unbind here, so the fields are non-null only between those two calls.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TripEnquiryFragment$$ViewBinder<T extends TripEnquiryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the text argument names the
    // field in the message. castView then casts to the field's declared type, so a layout view of
    // another class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.personal_trip_enquiryt_rv, "field 'personalTripEnquirytRv'");
    target.personalTripEnquirytRv = finder.castView(view, R.id.personal_trip_enquiryt_rv, "field 'personalTripEnquirytRv'");
    view = finder.findRequiredView(source, R.id.personal_trip_enquiry_sr, "field 'personalTripEnquirySr'");
    target.personalTripEnquirySr = finder.castView(view, R.id.personal_trip_enquiry_sr, "field 'personalTripEnquirySr'");
    view = finder.findRequiredView(source, R.id.personal_trip_enquiry_nodate_tv, "field 'personalTripEnquiryNodateTv'");
    target.personalTripEnquiryNodateTv = finder.castView(view, R.id.personal_trip_enquiry_nodate_tv, "field 'personalTripEnquiryNodateTv'");
    view = finder.findRequiredView(source, R.id.personal_trip_enquiry_nodate_ll, "field 'personalTripEnquiryNodateLl'");
    target.personalTripEnquiryNodateLl = finder.castView(view, R.id.personal_trip_enquiry_nodate_ll, "field 'personalTripEnquiryNodateLl'");
  }

  @Override public void unbind(T target) {
    // After this the fragment's callbacks may still run, so they must null-check these views.
    target.personalTripEnquirytRv = null;
    target.personalTripEnquirySr = null;
    target.personalTripEnquiryNodateTv = null;
    target.personalTripEnquiryNodateLl = null;
  }
}
