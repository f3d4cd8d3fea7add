/*
 * Connects the four view fields of TripRewardFragment to views in its inflated layout by resource
 * id and clears them on unbind. The ids are the same as for the enquiry list, because both
 * fragments inflate fragment_trip_enquiry.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TripRewardFragment$$ViewBinder<T extends TripRewardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if source lacks the id, quoting the field text, and castView casts to the
    // field's declared type. A missing or differently typed view therefore fails during binding.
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
    // Once cleared, later handler or subscriber callbacks have to null-check these fields.
    target.personalTripEnquirytRv = null;
    target.personalTripEnquirySr = null;
    target.personalTripEnquiryNodateTv = null;
    target.personalTripEnquiryNodateLl = null;
  }
}
