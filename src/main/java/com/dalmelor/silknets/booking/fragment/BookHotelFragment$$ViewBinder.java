/*
 * Binds BookHotelFragment's annotated view fields and click handlers to the inflated layout. bind
 * finds each required view in source, casts and stores it on the target where there is a field,
 * and attaches a debounced click listener that calls the target's method. unbind must come after
 * bind and clears only the stored fields. Every lookup is required, so a layout missing any of
 * these IDs fails at bind time instead of leaving a null field.
 */
package com.dalmelor.silknets.booking.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class BookHotelFragment$$ViewBinder<T extends com.dalmelor.silknets.booking.fragment.BookHotelFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup gets a description string naming the field and method, which ButterKnife uses in
   * the error it raises when the ID is absent. The single view variable is reused for the cast and
   * the listener, so within each block the lookup has to come before both.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with ID txt_hotel_city goes into txtHotelKeyWord, and the fragment reads that field
    // as the city name when searching.
    view = finder.findRequiredView(source, R.id.txt_hotel_city, "field 'txtHotelKeyWord'");
    target.txtHotelKeyWord = finder.castView(view, R.id.txt_hotel_city, "field 'txtHotelKeyWord'");
    view = finder.findRequiredView(source, R.id.txt_hotel_price, "field 'txtHotelPriceAndStar' and method 'setPrice'");
    target.txtHotelPriceAndStar = finder.castView(view, R.id.txt_hotel_price, "field 'txtHotelPriceAndStar'");
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread re-enables
    // clicks, so a fast double tap calls setPrice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.setPrice();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_hotel, "field 'editHotelInfo' and method 'shearchHotel'");
    target.editHotelInfo = finder.castView(view, R.id.edit_hotel, "field 'editHotelInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.shearchHotel();
      }
    });
    view = finder.findRequiredView(source, R.id.img_search_cancel, "field 'imgSearchCancel' and method 'cancelQueryText'");
    target.imgSearchCancel = finder.castView(view, R.id.img_search_cancel, "field 'imgSearchCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.cancelQueryText();
      }
    });
    view = finder.findRequiredView(source, R.id.relative_hotel_parameter, "field 'relativeHotelParameter'");
    target.relativeHotelParameter = finder.castView(view, R.id.relative_hotel_parameter, "field 'relativeHotelParameter'");
    view = finder.findRequiredView(source, R.id.txt_time_in, "field 'txtTimeIn'");
    target.txtTimeIn = finder.castView(view, R.id.txt_time_in, "field 'txtTimeIn'");
    view = finder.findRequiredView(source, R.id.txt_time_out, "field 'txtTimeOut'");
    target.txtTimeOut = finder.castView(view, R.id.txt_time_out, "field 'txtTimeOut'");
    view = finder.findRequiredView(source, R.id.relative_my_location, "field 'relativeMyLocation' and method 'setLocation'");
    target.relativeMyLocation = finder.castView(view, R.id.relative_my_location, "field 'relativeMyLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.setLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.realtivie_select_city, "field 'relativeSelectCity' and method 'selectCity'");
    target.relativeSelectCity = finder.castView(view, R.id.realtivie_select_city, "field 'relativeSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.selectCity();
      }
    });
    view = finder.findRequiredView(source, R.id.img_location, "field 'imgLocation'");
    target.imgLocation = finder.castView(view, R.id.img_location, "field 'imgLocation'");
    // From here on the views get no field, only a click binding, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.btn_book_hotel_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.relative_hotel_time, "method 'setStartDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.setStartDay();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hotel_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hotel_confirm, "method 'confirmHotelPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.confirmHotelPrice();
      }
    });
  }

  /**
   * Nulls the ten fields that bind assigned, so the fragment keeps no references to views after
   * unbinding. Listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.txtHotelKeyWord = null;
    target.txtHotelPriceAndStar = null;
    target.editHotelInfo = null;
    target.imgSearchCancel = null;
    target.relativeHotelParameter = null;
    target.txtTimeIn = null;
    target.txtTimeOut = null;
    target.relativeMyLocation = null;
    target.relativeSelectCity = null;
    target.imgLocation = null;
  }
}
