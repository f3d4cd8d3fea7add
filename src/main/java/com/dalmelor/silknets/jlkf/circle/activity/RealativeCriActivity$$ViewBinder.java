/*
 * Connects a RealativeCriActivity to the views of its layout, then releases them. bind finds eight
 * views by id in the source through the finder, casts each to the type of the matching target
 * field and stores it. The left image, center text and right view also get a click listener that
 * forwards to the target's onClick. unbind sets the same eight fields back to null so the target
 * keeps no view references.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class RealativeCriActivity$$ViewBinder<T extends RealativeCriActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source. The quoted text names the
    // field for that error, and castView uses it in the same way when the view's type does not fit
    // the field.
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.image_view_left, "field 'imageViewLeft' and method 'onClick'");
    target.imageViewLeft = finder.castView(view, R.id.image_view_left, "field 'imageViewLeft'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_center, "field 'textViewCenter' and method 'onClick'");
    target.textViewCenter = finder.castView(view, R.id.text_view_center, "field 'textViewCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_right, "field 'imageViewRight' and method 'onClick'");
    target.imageViewRight = finder.castView(view, R.id.image_view_right, "field 'imageViewRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_noresult, "field 'ivNoresult'");
    target.ivNoresult = finder.castView(view, R.id.iv_noresult, "field 'ivNoresult'");
    view = finder.findRequiredView(source, R.id.re_noresult, "field 're_noresult'");
    target.re_noresult = finder.castView(view, R.id.re_noresult, "field 're_noresult'");
    view = finder.findRequiredView(source, R.id.lv_content_reacri, "field 'lvContentReacri'");
    target.lvContentReacri = finder.castView(view, R.id.lv_content_reacri, "field 'lvContentReacri'");
    view = finder.findRequiredView(source, R.id.activity_realative_cri, "field 'activityRealativeCri'");
    target.activityRealativeCri = finder.castView(view, R.id.activity_realative_cri, "field 'activityRealativeCri'");
  }

  @Override public void unbind(T target) {
    target.topBarLl = null;
    target.imageViewLeft = null;
    target.textViewCenter = null;
    target.imageViewRight = null;
    target.ivNoresult = null;
    target.re_noresult = null;
    target.lvContentReacri = null;
    target.activityRealativeCri = null;
  }
}
