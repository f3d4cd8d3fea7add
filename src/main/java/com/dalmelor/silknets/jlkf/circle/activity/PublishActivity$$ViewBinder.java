/*
 * Attaches PublishActivity's annotated view fields and its back-button click to the views found in
 * a source, and releases them again. bind finds each id through the Finder, casts it to the
 * field's declared type and stores it on the target. unbind nulls those eight fields so the target
 * stops referencing the views.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class PublishActivity$$ViewBinder<T extends com.dalmelor.silknets.jlkf.circle.activity.PublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted text in the message, so the
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.image_view_left, "field 'imageViewLeft' and method 'onClick'");
    target.imageViewLeft = finder.castView(view, R.id.image_view_left, "field 'imageViewLeft'");
    // The same view is both stored in the field and given the click handler. The debouncing
    // listener discards clicks that come in too rapidly and forwards the others to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_center, "field 'textViewCenter'");
    target.textViewCenter = finder.castView(view, R.id.text_view_center, "field 'textViewCenter'");
    view = finder.findRequiredView(source, R.id.iv_noresult, "field 'ivNoresult'");
    target.ivNoresult = finder.castView(view, R.id.iv_noresult, "field 'ivNoresult'");
    view = finder.findRequiredView(source, R.id.re_noresult, "field 'reNoresult'");
    target.reNoresult = finder.castView(view, R.id.re_noresult, "field 'reNoresult'");
    view = finder.findRequiredView(source, R.id.lv_content_publish, "field 'lvContentPublish'");
    target.lvContentPublish = finder.castView(view, R.id.lv_content_publish, "field 'lvContentPublish'");
    view = finder.findRequiredView(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
    target.twinklingRefreshLayout = finder.castView(view, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_publish, "field 'activityPublish'");
    target.activityPublish = finder.castView(view, R.id.activity_publish, "field 'activityPublish'");
  }

  @Override
  public void unbind(T target) {
    // Nulls only the fields that bind assigned. The listener set on the back button stays on that
    // view.
    target.topBarLl = null;
    target.imageViewLeft = null;
    target.textViewCenter = null;
    target.ivNoresult = null;
    target.reNoresult = null;
    target.lvContentPublish = null;
    target.twinklingRefreshLayout = null;
    target.activityPublish = null;
  }
}
