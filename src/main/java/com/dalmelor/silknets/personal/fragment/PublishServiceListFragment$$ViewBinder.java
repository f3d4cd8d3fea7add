/*
 * Wires PublishServiceListFragment's four view fields to the views with matching ids in the given
 * source, and clears them again on unbind. Each lookup uses findRequiredView, so a layout missing
 * any of these ids fails at bind time with the field name in the message instead of leaving a null
 * field.
 */
package com.dalmelor.silknets.personal.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PublishServiceListFragment$$ViewBinder<T extends PublishServiceListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personal_publish_list, "field 'personalPublishList'");
    target.personalPublishList = finder.castView(view, R.id.personal_publish_list, "field 'personalPublishList'");
    view = finder.findRequiredView(source, R.id.personal_publish_nodate, "field 'personalPublishNodate'");
    target.personalPublishNodate = finder.castView(view, R.id.personal_publish_nodate, "field 'personalPublishNodate'");
    view = finder.findRequiredView(source, R.id.button_go_publish, "field 'buttonGoPublish'");
    target.buttonGoPublish = finder.castView(view, R.id.button_go_publish, "field 'buttonGoPublish'");
    view = finder.findRequiredView(source, R.id.txt_no_publish_date, "field 'txtNoPublishDate'");
    target.txtNoPublishDate = finder.castView(view, R.id.txt_no_publish_date, "field 'txtNoPublishDate'");
  }

  /**
   * Nulls the same four fields so the fragment keeps no view references after its view is torn
   * down.
   */
  @Override public void unbind(T target) {
    target.personalPublishList = null;
    target.personalPublishNodate = null;
    target.buttonGoPublish = null;
    target.txtNoPublishDate = null;
  }
}
