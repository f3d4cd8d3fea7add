/*
 * Connects NewlyUpdateActivity's annotated view fields and its back-button click to views found in
 * a given source, and clears those fields again. bind looks up each id through the Finder, casts
 * the view to the field's type and assigns it on the target. unbind sets the same eight fields to
 * null so the target no longer holds the views.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class NewlyUpdateActivity$$ViewBinder<T extends com.dalmelor.silknets.jlkf.circle.activity.NewlyUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying the quoted description when the id is absent
    // from the source, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.image_view_left, "field 'imageViewLeft' and method 'onClick'");
    target.imageViewLeft = finder.castView(view, R.id.image_view_left, "field 'imageViewLeft'");
    // One lookup serves both the field and the click handler. The debouncing listener drops clicks
    // that follow each other too quickly and hands the rest to target.onClick.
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
    view = finder.findRequiredView(source, R.id.lv_content_newly, "field 'lvContentNewly'");
    target.lvContentNewly = finder.castView(view, R.id.lv_content_newly, "field 'lvContentNewly'");
    view = finder.findRequiredView(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
    target.twinklingRefreshLayout = finder.castView(view, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_newly_update, "field 'activityNewlyUpdate'");
    target.activityNewlyUpdate = finder.castView(view, R.id.activity_newly_update, "field 'activityNewlyUpdate'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind. The click listener set on the back button is
    // left on the view.
    target.topBarLl = null;
    target.imageViewLeft = null;
    target.textViewCenter = null;
    target.ivNoresult = null;
    target.reNoresult = null;
    target.lvContentNewly = null;
    target.twinklingRefreshLayout = null;
    target.activityNewlyUpdate = null;
  }
}
