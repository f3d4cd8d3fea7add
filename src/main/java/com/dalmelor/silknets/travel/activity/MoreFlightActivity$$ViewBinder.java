/*
 * Wires MoreFlightActivity's back image and flight list to the views found by id in the source,
 * and clears both fields on unbind. findRequiredView and castView put the field name in their
 * error text when an id is missing or the view type doesn't match.
 */
package com.dalmelor.silknets.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MoreFlightActivity$$ViewBinder<T extends MoreFlightActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flight_back, "field 'imageBack'");
    target.imageBack = finder.castView(view, R.id.flight_back, "field 'imageBack'");
    view = finder.findRequiredView(source, R.id.list_flight, "field 'listFlight'");
    target.listFlight = finder.castView(view, R.id.list_flight, "field 'listFlight'");
  }

  @Override public void unbind(T target) {
    target.imageBack = null;
    target.listFlight = null;
  }
}
