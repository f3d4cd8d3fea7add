/*
 * Fills PersonanlIforFragment's three profile text fields, for sex, age and signature, from the
 * root view and nulls them on unbind. The fragment's response callback checks only tvAgePer for
 * null, which works because unbind clears all three together.
 */
package com.dalmelor.silknets.jlkf.travel.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PersonanlIforFragment$$ViewBinder<T extends PersonanlIforFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sex_per, "field 'tvSexPer'");
    target.tvSexPer = finder.castView(view, R.id.tv_sex_per, "field 'tvSexPer'");
    view = finder.findRequiredView(source, R.id.tv_age_per, "field 'tvAgePer'");
    target.tvAgePer = finder.castView(view, R.id.tv_age_per, "field 'tvAgePer'");
    view = finder.findRequiredView(source, R.id.tv_sign_per, "field 'tvSignPer'");
    target.tvSignPer = finder.castView(view, R.id.tv_sign_per, "field 'tvSignPer'");
  }

  @Override public void unbind(T target) {
    target.tvSexPer = null;
    target.tvAgePer = null;
    target.tvSignPer = null;
  }
}
