/*
 * Binds the back button, title bar and day picker view of a DayPickerActivity to the views with
 * matching ids in the source, and clears those fields on unbind.
 */
package com.dalmelor.silknets.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.calendarlistview.DayPickerView;

public class DayPickerActivity$$ViewBinder<T extends DayPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing or wrongly typed view is reported
    // against that field.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.titlebar_day, "field 'titlebarDay'");
    target.titlebarDay = finder.castView(view, R.id.titlebar_day, "field 'titlebarDay'");
    view = finder.findRequiredView(source, R.id.pickerView, "field 'pickerView'");
    target.pickerView = finder.castView(view, R.id.pickerView, "field 'pickerView'");
  }

  /**
   * Only the three fields are nulled here; nothing else is detached from the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.titlebarDay = null;
    target.pickerView = null;
  }
}
