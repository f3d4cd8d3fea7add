/*
 * Fills the two view fields of an EnterHolder from its row and clears them again. bind looks up
 * each view by id in source and casts it to the field's declared type, naming the field if it is
 * missing. unbind sets both fields back to null.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

public class EnterAdapter$EnterHolder$$ViewBinder<T extends EnterAdapter.EnterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_home_enter_iv, "field 'enterIv'");
    target.enterIv = finder.castView(view, R.id.adapter_home_enter_iv, "field 'enterIv'");
    view = finder.findRequiredView(source, R.id.adapter_home_enter_tv, "field 'enterTv'");
    target.enterTv = finder.castView(view, R.id.adapter_home_enter_tv, "field 'enterTv'");
  }

  @Override public void unbind(T target) {
    target.enterIv = null;
    target.enterTv = null;
  }
}
