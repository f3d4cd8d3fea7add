/*
 * Fills HotelDetailsFragment's two views: bind finds each required view by id in the source and
 * casts it into the fragment's field. The same id and field name go to both lookup calls. unbind
 * sets both fields back to null so the fragment stops holding the views.
 */
package com.dalmelor.silknets.booking.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.PromView;

public class HotelDetailsFragment$$ViewBinder<T extends HotelDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.web_hotel_details, "field 'webHotelDetails'");
    target.webHotelDetails = (WebView) finder.castView(view, R.id.web_hotel_details, "field 'webHotelDetails'");
    view = (View) finder.findRequiredView(source, R.id.prom_hotel, "field 'promView'");
    target.promView = (PromView) finder.castView(view, R.id.prom_hotel, "field 'promView'");
  }

  @Override public void unbind(T target) {
    target.webHotelDetails = null;
    target.promView = null;
  }
}
