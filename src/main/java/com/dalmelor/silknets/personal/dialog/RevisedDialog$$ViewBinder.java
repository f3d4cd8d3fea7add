/*
 * Connects RevisedDialog's four view fields to the views in its inflated layout, and disconnects
 * them again. bind looks up each id with findRequiredView, which fails when the view is absent,
 * then casts it to the field's declared type; unbind sets the same fields back to null.
 * RevisedDialog calls bind from onCreateDialog and unbind from onDestroyView, so the fields hold
 * views only between those two calls.
 */
package com.dalmelor.silknets.personal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class RevisedDialog$$ViewBinder<T extends RevisedDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed with each lookup names the field, so a missing or mistyped view is reported
   * against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_revised_price_hint_tv, "field 'dialogRevisedPriceHintTv'");
    target.dialogRevisedPriceHintTv = finder.castView(view, R.id.dialog_revised_price_hint_tv, "field 'dialogRevisedPriceHintTv'");
    view = finder.findRequiredView(source, R.id.dialog_revised_price_new_et, "field 'dialogRevisedPriceNewEt'");
    target.dialogRevisedPriceNewEt = finder.castView(view, R.id.dialog_revised_price_new_et, "field 'dialogRevisedPriceNewEt'");
    view = finder.findRequiredView(source, R.id.dialog_revised_cancel_btn, "field 'dialogRevisedCancelBtn'");
    target.dialogRevisedCancelBtn = finder.castView(view, R.id.dialog_revised_cancel_btn, "field 'dialogRevisedCancelBtn'");
    view = finder.findRequiredView(source, R.id.dialog_revised_confirm_btn, "field 'dialogRevisedConfirmBtn'");
    target.dialogRevisedConfirmBtn = finder.castView(view, R.id.dialog_revised_confirm_btn, "field 'dialogRevisedConfirmBtn'");
  }

  @Override public void unbind(T target) {
    target.dialogRevisedPriceHintTv = null;
    target.dialogRevisedPriceNewEt = null;
    target.dialogRevisedCancelBtn = null;
    target.dialogRevisedConfirmBtn = null;
  }
}
