/*
 * Connects the refund-rule dialog's list view and confirm button to its fields by id, and clears
 * both in unbind. Unlike the code dialog's binder, it attaches no click listener. RefundRuleDialog
 * sets the button's dismiss listener itself after bind has run.
 */
package com.dalmelor.silknets.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class RefundRuleDialog$$ViewBinder<T extends RefundRuleDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_refund_rule_buyer_lv, "field 'dialogRefundRuleBuyerLv'");
    target.dialogRefundRuleBuyerLv = (ListView) finder.castView(view, R.id.dialog_refund_rule_buyer_lv, "field 'dialogRefundRuleBuyerLv'");
    view = finder.findRequiredView(source, R.id.dialog_update_confirm_btn, "field 'dialogUpdateConfirmBtn'");
    target.dialogUpdateConfirmBtn = (Button) finder.castView(view, R.id.dialog_update_confirm_btn, "field 'dialogUpdateConfirmBtn'");
  }

  @Override
  public void unbind(T target) {
    target.dialogRefundRuleBuyerLv = null;
    target.dialogUpdateConfirmBtn = null;
  }
}
