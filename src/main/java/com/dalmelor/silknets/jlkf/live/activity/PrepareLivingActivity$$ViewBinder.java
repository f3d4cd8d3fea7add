/*
 * Connects a PrepareLivingActivity's view fields and its click handling to the inflated screen.
 * bind finds each required view by id, casts it to the field's type and stores it on the target.
 * The start button and the back layout both send clicks through a debouncing listener to the same
 * target.click method, which tells them apart by view id. unbind nulls the four fields but leaves
 * the listeners on the views.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class PrepareLivingActivity$$ViewBinder<T extends PrepareLivingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.living_title_et, "field 'titleEt'");
    target.titleEt = finder.castView(view, R.id.living_title_et, "field 'titleEt'");
    view = finder.findRequiredView(source, R.id.living_start_btn, "field 'startBtn' and method 'click'");
    target.startBtn = finder.castView(view, R.id.living_start_btn, "field 'startBtn'");
    // The debouncing listener ignores a click that follows another one too closely, so a quick
    // double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.living_fl, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.living_fl, "field 'flowLayout'");
    // The back layout has no field; only its click is wired.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitleContent = null;
    target.titleEt = null;
    target.startBtn = null;
    target.flowLayout = null;
  }
}
