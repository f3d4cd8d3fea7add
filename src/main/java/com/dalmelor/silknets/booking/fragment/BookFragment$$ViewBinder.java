/*
 * Wires the five clickable views of the booking layout to BookFragment's handler methods. Each
 * view is looked up by id in the source view and gets a debounced click listener that forwards to
 * the matching method on the target.
 */
package com.dalmelor.silknets.booking.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class BookFragment$$ViewBinder<T extends BookFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted method description if the id is missing from the
    // inflated layout, so any id renamed in the layout breaks binding here.
    view = finder.findRequiredView(source, R.id.btn_book_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_book_flight, "method 'goFlight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goFlight();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_book_hotel, "method 'goHotel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goHotel();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_book_ticket, "method 'goTicket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goTicket();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_book_more, "method 'getMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getMore();
      }
    });
  }

  /**
   * Left empty because bind stores no views on the target, so there is nothing to release.
   */
  @Override public void unbind(T target) {
  }
}
