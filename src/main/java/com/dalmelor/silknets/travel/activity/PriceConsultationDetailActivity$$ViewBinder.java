/*
 * Binds the detail activity's four view fields from the layout through the supplied Finder. It
 * also attaches a debounced click on the back layout that forwards to the activity's onClick, and
 * unbind clears the fields again.
 */
package com.dalmelor.silknets.travel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

// Generated code from Butter Knife. Do not modify!
public class PriceConsultationDetailActivity$$ViewBinder<T extends com.dalmelor.silknets.travel.activity.PriceConsultationDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * null field; castView then assigns the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_consultation_rv, "field 'priceConsultationRv'");
    target.priceConsultationRv = finder.castView(view, R.id.price_consultation_rv, "field 'priceConsultationRv'");
    view = finder.findRequiredView(source, R.id.price_consultation_status, "field 'priceConsultationStatus'");
    target.priceConsultationStatus = finder.castView(view, R.id.price_consultation_status, "field 'priceConsultationStatus'");
    view = finder.findRequiredView(source, R.id.price_consultation_trip, "field 'priceConsultationTrip'");
    target.priceConsultationTrip = finder.castView(view, R.id.price_consultation_trip, "field 'priceConsultationTrip'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    // The back layout is looked up only to attach the listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are nulled; the click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.priceConsultationRv = null;
    target.priceConsultationStatus = null;
    target.priceConsultationTrip = null;
    target.txtTitleContent = null;
  }
}
