/*
 * Connects ConfirmServiceDialog's six view fields to the views in its inflated layout and later
 * clears them. bind is reached through ButterKnife.bind in onCreateDialog, before any listener is
 * set. unbind is reached through ButterKnife.unbind in onDestroyView. The fields therefore hold
 * views only between those two calls.
 */
package com.dalmelor.silknets.personal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class ConfirmServiceDialog$$ViewBinder<T extends ConfirmServiceDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source and fails, naming the
   * field in the quoted text, if the layout lacks it. castView then converts the view to the
   * field's type and fails the same way if the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_confirm_service_rgp, "field 'dialogConfirmServiceRgp'");
    target.dialogConfirmServiceRgp = (RadioGroup) finder.castView(view, R.id.dialog_confirm_service_rgp, "field 'dialogConfirmServiceRgp'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_service_btn, "field 'dialogConfirmServiceBtn'");
    target.dialogConfirmServiceBtn = (Button) finder.castView(view, R.id.dialog_confirm_service_btn, "field 'dialogConfirmServiceBtn'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_service_root, "field 'dialogConfirmServiceRoot'");
    target.dialogConfirmServiceRoot = (LinearLayout) finder.castView(view, R.id.dialog_confirm_service_root, "field 'dialogConfirmServiceRoot'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_service_close_btn, "field 'dialogConfirmServiceCloseBtn'");
    target.dialogConfirmServiceCloseBtn = (Button) finder.castView(view, R.id.dialog_confirm_service_close_btn, "field 'dialogConfirmServiceCloseBtn'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_service_agree_rbtn, "field 'dialogConfirmServiceAgreeRbtn'");
    target.dialogConfirmServiceAgreeRbtn = (RadioButton) finder.castView(view, R.id.dialog_confirm_service_agree_rbtn, "field 'dialogConfirmServiceAgreeRbtn'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_service_disagree_rbtn, "field 'dialogConfirmServiceDisagreeRbtn'");
    target.dialogConfirmServiceDisagreeRbtn = (RadioButton) finder.castView(view, R.id.dialog_confirm_service_disagree_rbtn, "field 'dialogConfirmServiceDisagreeRbtn'");
  }

  /**
   * Sets each field back to null so the fragment keeps no views after its view is destroyed. These
   * are the same six fields that bind fills.
   */
  @Override public void unbind(T target) {
    target.dialogConfirmServiceRgp = null;
    target.dialogConfirmServiceBtn = null;
    target.dialogConfirmServiceRoot = null;
    target.dialogConfirmServiceCloseBtn = null;
    target.dialogConfirmServiceAgreeRbtn = null;
    target.dialogConfirmServiceDisagreeRbtn = null;
  }
}
