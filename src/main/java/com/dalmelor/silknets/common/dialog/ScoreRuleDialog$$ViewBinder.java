/*
 * Copies views from an inflated layout into the five bound fields of a ScoreRuleDialog, and clears
 * them again. bind looks up each id in source through the finder and casts the view to the field's
 * type, so the dialog's layout must contain all five ids. unbind nulls the same fields so the
 * dialog keeps no views after its view is destroyed.
 */
package com.dalmelor.silknets.common.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class ScoreRuleDialog$$ViewBinder<T extends com.dalmelor.silknets.common.dialog.ScoreRuleDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.dialog_update_title_tv, "field 'dialogUpdateTitleTv'");
    target.dialogUpdateTitleTv = finder.castView(view, R.id.dialog_update_title_tv, "field 'dialogUpdateTitleTv'");
    view = finder.findRequiredView(source, R.id.dialog_update_desc_tv, "field 'dialogUpdateDescTv'");
    target.dialogUpdateDescTv = finder.castView(view, R.id.dialog_update_desc_tv, "field 'dialogUpdateDescTv'");
    view = finder.findRequiredView(source, R.id.dialog_update_content_rv, "field 'dialogUpdateContentRv'");
    target.dialogUpdateContentRv = finder.castView(view, R.id.dialog_update_content_rv, "field 'dialogUpdateContentRv'");
    view = finder.findRequiredView(source, R.id.dialog_update_confirm_btn, "field 'dialogUpdateConfirmBtn'");
    target.dialogUpdateConfirmBtn = finder.castView(view, R.id.dialog_update_confirm_btn, "field 'dialogUpdateConfirmBtn'");
    view = finder.findRequiredView(source, R.id.dialog_update_root, "field 'dialogUpdateRoot'");
    target.dialogUpdateRoot = finder.castView(view, R.id.dialog_update_root, "field 'dialogUpdateRoot'");
  }

  @Override
  public void unbind(T target) {
    target.dialogUpdateTitleTv = null;
    target.dialogUpdateDescTv = null;
    target.dialogUpdateContentRv = null;
    target.dialogUpdateConfirmBtn = null;
    target.dialogUpdateRoot = null;
  }
}
