/*
 * Fills the count and label TextViews of a PersonalOrderGridAdapter.ViewHolder through
 * ButterKnife's Finder. bind throws if either id is absent under the source or is not a TextView,
 * and unbind sets both fields back to null.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PersonalOrderGridAdapter$ViewHolder$$ViewBinder<T extends com.dalmelor.silknets.personal.adapter.viewholders.PersonalOrderGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_status_count_tv, "field 'orderStatusCountTv'");
    target.orderStatusCountTv = finder.castView(view, R.id.order_status_count_tv, "field 'orderStatusCountTv'");
    view = finder.findRequiredView(source, R.id.order_status_tv, "field 'orderStatusTv'");
    target.orderStatusTv = finder.castView(view, R.id.order_status_tv, "field 'orderStatusTv'");
  }

  @Override
  public void unbind(T target) {
    target.orderStatusCountTv = null;
    target.orderStatusTv = null;
  }
}
