/*
 * Binds ActivityIM's views by resource id into its package-private fields and routes clicks on
 * three of them to the activity's single onClick. bind has to run before the activity touches
 * those fields, because findRequiredView throws if an id is absent from the inflated layout, and
 * the description string names the field in that error. unbind only drops the field references.
 */
package com.dalmelor.silknets.im.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class ActivityIM$$ViewBinder<T extends ActivityIM> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.realtivie_im_setting, "field 'imSetting' and method 'onClick'");
    target.imSetting = finder.castView(view, R.id.realtivie_im_setting, "field 'imSetting'");
    // Debounced so a burst of taps reaches onClick once; the settings, example and back listeners
    // all call the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The first-visit marker is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.img_first_in, "field 'imgFirstIn'");
    target.imgFirstIn = finder.castView(view, R.id.img_first_in, "field 'imgFirstIn'");
    view = finder.findRequiredView(source, R.id.img_example, "field 'imgExample' and method 'onClick'");
    target.imgExample = finder.castView(view, R.id.img_example, "field 'imgExample'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; listeners set in bind stay attached to the views.
    target.imSetting = null;
    target.imgFirstIn = null;
    target.imgExample = null;
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
