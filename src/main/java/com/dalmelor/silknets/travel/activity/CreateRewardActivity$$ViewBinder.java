/*
 * Connects the views of CreateRewardActivity's layout to its fields and its back layout to
 * onClick, following ButterKnife's binder pattern. bind looks each id up as a required view and
 * casts it into the matching field, and unbind clears those two fields afterwards.
 */
package com.dalmelor.silknets.travel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class CreateRewardActivity$$ViewBinder<T extends CreateRewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_consultation_rv, "field 'priceConsultationRv'");
    target.priceConsultationRv = finder.castView(view, R.id.price_consultation_rv, "field 'priceConsultationRv'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    // The back layout is looked up only to attach the click listener; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.priceConsultationRv = null;
    target.txtTitleContent = null;
  }
}
