/*
 * Connects GoToAuthDialog's two buttons to the views with those ids during ButterKnife.bind. It
 * fails with the quoted field name if a view is missing or is not a Button. unbind, reached from
 * onDestroyView, sets both fields back to null.
 */
package com.dalmelor.silknets.personal.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class GoToAuthDialog$$ViewBinder<T extends GoToAuthDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_confirm_service_btn, "field 'dialogConfirmServiceBtn'");
    target.dialogConfirmServiceBtn = (Button) finder.castView(view, R.id.dialog_confirm_service_btn, "field 'dialogConfirmServiceBtn'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_service_close_btn, "field 'dialogConfirmServiceCloseBtn'");
    target.dialogConfirmServiceCloseBtn = (Button) finder.castView(view, R.id.dialog_confirm_service_close_btn, "field 'dialogConfirmServiceCloseBtn'");
  }

  @Override public void unbind(T target) {
    target.dialogConfirmServiceBtn = null;
    target.dialogConfirmServiceCloseBtn = null;
  }
}
