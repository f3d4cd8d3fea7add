/*
 * Binds PriceConsultationActivity's recycler view and title text by id, and sends clicks on the
 * back layout to onBack.
 */
package com.dalmelor.silknets.travel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class PriceConsultationActivity$$ViewBinder<T extends PriceConsultationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_consultation_rv, "field 'priceConsultationRv'");
    target.priceConsultationRv = finder.castView(view, R.id.price_consultation_rv, "field 'priceConsultationRv'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onBack'");
    // DebouncingOnClickListener ignores further clicks until its re-enable task, posted to the
    // view, has run, so a quick double tap does not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBack(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared here; the click listener set on the back layout stays on that
   * view.
   */
  @Override public void unbind(T target) {
    target.priceConsultationRv = null;
    target.txtTitleContent = null;
  }
}
