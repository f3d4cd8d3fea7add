/*
 * Binds the two annotated views of BookDetailsActivity. bind looks up each required view by id,
 * failing with the quoted field name if it is absent, and casts it to the field's type. unbind
 * sets both fields back to null.
 */
package com.dalmelor.silknets.booking.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.PromView;

public class BookDetailsActivity$$ViewBinder<T extends BookDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.web_hotel_details, "field 'webHotelDetails'");
    target.webHotelDetails = (WebView) finder.castView(view, R.id.web_hotel_details, "field 'webHotelDetails'");
    view = (View) finder.findRequiredView(source, R.id.prom_hotel, "field 'promView'");
    target.promView = (PromView) finder.castView(view, R.id.prom_hotel, "field 'promView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the activity drop its views after unbinding.
    target.webHotelDetails = null;
    target.promView = null;
  }
}
