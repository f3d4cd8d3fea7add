/*
 * Connects InvitePhoneContactsDialog's cancel and confirm buttons and its bottom layout to views
 * in the inflated layout. It fails with the quoted field name when an id is missing or the view
 * has another type. unbind, reached from onDestroyView, sets all three back to null.
 */
package com.dalmelor.silknets.personal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class InvitePhoneContactsDialog$$ViewBinder<T extends InvitePhoneContactsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = (LinearLayout) finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  @Override public void unbind(T target) {
    target.btnCancel = null;
    target.btnConfirm = null;
    target.layoutBottom = null;
  }
}
