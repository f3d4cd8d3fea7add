/*
 * Copies the seven views an UpdateAppDialog uses out of an inflated layout into its bound fields,
 * and clears them on unbind. Each id is looked up in source and cast to the field's declared type,
 * so the layout must hold all seven ids with matching widget types. The close view, for instance,
 * must be a Button, since the field is declared as one.
 */
package com.dalmelor.silknets.common.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class UpdateAppDialog$$ViewBinder<T extends com.dalmelor.silknets.common.dialog.UpdateAppDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, naming the field from the quoted text, so a
    // layout change surfaces here at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.dialog_update_title_tv, "field 'dialogUpdateTitleTv'");
    target.dialogUpdateTitleTv = finder.castView(view, R.id.dialog_update_title_tv, "field 'dialogUpdateTitleTv'");
    view = finder.findRequiredView(source, R.id.dialog_update_desc_tv, "field 'dialogUpdateDescTv'");
    target.dialogUpdateDescTv = finder.castView(view, R.id.dialog_update_desc_tv, "field 'dialogUpdateDescTv'");
    view = finder.findRequiredView(source, R.id.dialog_update_version_tv, "field 'dialogUpdateVersionTv'");
    target.dialogUpdateVersionTv = finder.castView(view, R.id.dialog_update_version_tv, "field 'dialogUpdateVersionTv'");
    view = finder.findRequiredView(source, R.id.dialog_update_content_rv, "field 'dialogUpdateContentRv'");
    target.dialogUpdateContentRv = finder.castView(view, R.id.dialog_update_content_rv, "field 'dialogUpdateContentRv'");
    view = finder.findRequiredView(source, R.id.dialog_update_confirm_btn, "field 'dialogUpdateConfirmBtn'");
    target.dialogUpdateConfirmBtn = finder.castView(view, R.id.dialog_update_confirm_btn, "field 'dialogUpdateConfirmBtn'");
    view = finder.findRequiredView(source, R.id.dialog_update_root, "field 'dialogUpdateRoot'");
    target.dialogUpdateRoot = finder.castView(view, R.id.dialog_update_root, "field 'dialogUpdateRoot'");
    view = finder.findRequiredView(source, R.id.dialog_update_close_tv, "field 'dialogUpdateCloseTv'");
    target.dialogUpdateCloseTv = finder.castView(view, R.id.dialog_update_close_tv, "field 'dialogUpdateCloseTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the dialog drop its view tree once ButterKnife.unbind is called
    // from onDestroyView.
    target.dialogUpdateTitleTv = null;
    target.dialogUpdateDescTv = null;
    target.dialogUpdateVersionTv = null;
    target.dialogUpdateContentRv = null;
    target.dialogUpdateConfirmBtn = null;
    target.dialogUpdateRoot = null;
    target.dialogUpdateCloseTv = null;
  }
}
