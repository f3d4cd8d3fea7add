/*
 * Binds PublishServicePersonalFragment's one publish button by id, failing at bind time if the
 * layout lacks it, and clears that field again on unbind.
 */
package com.dalmelor.silknets.personal.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PublishServicePersonalFragment$$ViewBinder<T extends PublishServicePersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_go_publish, "field 'buttonGoPublish'");
    target.buttonGoPublish = finder.castView(view, R.id.button_go_publish, "field 'buttonGoPublish'");
  }

  @Override public void unbind(T target) {
    target.buttonGoPublish = null;
  }
}
