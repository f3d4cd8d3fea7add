/*
 * Finds the bottom button by its id in the source view, casts it to the holder's field type and
 * stores it; unbind sets that field back to null to release the view.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class TripDetailRVAdapter$TripDetailBottomButtonVH$$ViewBinder<T extends TripDetailRVAdapter.TripDetailBottomButtonVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.item_trip_detail_bottom_btn, "field 'itemTripDetailBottomBtn'");
    target.itemTripDetailBottomBtn = finder.castView(view, R.id.item_trip_detail_bottom_btn, "field 'itemTripDetailBottomBtn'");
  }

  @Override public void unbind(T target) {
    target.itemTripDetailBottomBtn = null;
  }
}
