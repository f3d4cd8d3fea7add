/*
 * Connects the name and email editor's title bar, clear icon and text field to the activity's
 * fields by id. Taps on the left and right title containers and on the clear icon all go to the
 * single onClick method, which tells them apart by view id. unbind sets all nine bound fields back
 * to null.
 */
package com.dalmelor.silknets.newproject.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

// Generated code from Butter Knife. Do not modify!
public class SetInfoNameActivty$$ViewBinder<T extends com.dalmelor.silknets.newproject.personal.SetInfoNameActivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each castView assigns into a typed field, so the view for each id must have that field's
    // type; topBar_ll, for example, must be a LinearLayout.
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText'");
    target.titleLeftText = finder.castView(view, R.id.title_left_text, "field 'titleLeftText'");
    // The listener is on the title_left container, not on the text inside it, so a tap anywhere in
    // that container reaches onClick.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because this listener is set during binding, the activity's later setClickable calls decide
    // whether taps on the done area still arrive.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRightText'");
    target.titleRightText = finder.castView(view, R.id.title_right_text, "field 'titleRightText'");
    view = finder.findRequiredView(source, R.id.title_center_text, "field 'titleCenterText'");
    target.titleCenterText = finder.castView(view, R.id.title_center_text, "field 'titleCenterText'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.set_info_name_clean_iv, "field 'setInfoNameCleanIv' and method 'onClick'");
    target.setInfoNameCleanIv = finder.castView(view, R.id.set_info_name_clean_iv, "field 'setInfoNameCleanIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field gets no listener here; the activity adds its own text watcher after binding.
    view = finder.findRequiredView(source, R.id.set_info_name_et, "field 'setInfoNameEt'");
    target.setInfoNameEt = finder.castView(view, R.id.set_info_name_et, "field 'setInfoNameEt'");
  }

  /**
   * Listeners set in bind are not removed; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.topBarLl = null;
    target.titleLeftText = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.titleRightText = null;
    target.titleCenterText = null;
    target.title = null;
    target.setInfoNameCleanIv = null;
    target.setInfoNameEt = null;
  }
}
