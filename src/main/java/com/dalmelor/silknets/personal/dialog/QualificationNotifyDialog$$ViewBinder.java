/*
 * Connects QualificationNotifyDialog's single button to the view with that id when
 * ButterKnife.bind runs. It fails with the quoted field name if that view is missing or is not a
 * Button, and clears the field in unbind.
 */
package com.dalmelor.silknets.personal.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class QualificationNotifyDialog$$ViewBinder<T extends QualificationNotifyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_confirm_service_btn, "field 'dialogConfirmServiceBtn'");
    target.dialogConfirmServiceBtn = (Button) finder.castView(view, R.id.dialog_confirm_service_btn, "field 'dialogConfirmServiceBtn'");
  }

  @Override public void unbind(T target) {
    target.dialogConfirmServiceBtn = null;
  }
}
