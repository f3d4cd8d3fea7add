/*
 * Connects a RealativeTitActivity to the views of its layout, then releases them. bind finds six
 * views by id through the finder, casts each to its target field's type and stores it. The left
 * image, center text, right view and root layout each get a click listener that forwards to the
 * target's onClick. unbind nulls the same six fields.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class RealativeTitActivity$$ViewBinder<T extends RealativeTitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent. The quoted text names the field, and the method
    // when one is bound, for that error.
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.image_view_left, "field 'imageViewLeft' and method 'onClick'");
    target.imageViewLeft = finder.castView(view, R.id.image_view_left, "field 'imageViewLeft'");
    // Debouncing drops rapid repeat taps, so onClick runs once per burst.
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
    view = finder.findRequiredView(source, R.id.lv_content_reactit, "field 'lvContentReactit'");
    target.lvContentReactit = finder.castView(view, R.id.lv_content_reactit, "field 'lvContentReactit'");
    // The root layout is routed to onClick as well, so a tap on the layout itself also reaches
    // that method.
    view = finder.findRequiredView(source, R.id.activity_realative_tit, "field 'activityRealativeTit' and method 'onClick'");
    target.activityRealativeTit = finder.castView(view, R.id.activity_realative_tit, "field 'activityRealativeTit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.topBarLl = null;
    target.imageViewLeft = null;
    target.textViewCenter = null;
    target.imageViewRight = null;
    target.lvContentReactit = null;
    target.activityRealativeTit = null;
  }
}
