/*
 * Binds a FocusAdapter.FocusHolder's snapshot image, count text and title text to the views in one
 * row by id, throwing if any is missing. unbind clears all three references.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class FocusAdapter$FocusHolder$$ViewBinder<T extends FocusAdapter.FocusHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_iv, "field 'hotIv'");
    target.hotIv = finder.castView(view, R.id.hot_iv, "field 'hotIv'");
    view = finder.findRequiredView(source, R.id.hot_person_tv, "field 'personTv'");
    target.personTv = finder.castView(view, R.id.hot_person_tv, "field 'personTv'");
    view = finder.findRequiredView(source, R.id.hot_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.hot_title_tv, "field 'titleTv'");
  }

  @Override public void unbind(T target) {
    target.hotIv = null;
    target.personTv = null;
    target.titleTv = null;
  }
}
