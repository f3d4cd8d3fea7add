/*
 * Connects the code dialog's layout views to its fields and sends their clicks to its handler.
 * bind looks up each of the four views by id in the given source, then casts it to the widget type
 * of its field. For the captcha image and the confirm button it also installs a listener that
 * forwards the tap to onViewClick. unbind sets the same four fields back to null, so the dialog
 * holds no views after teardown. Because every lookup is a required one, a layout that lacks any
 * of these ids makes bind fail instead of leaving a field null.
 */
package com.dalmelor.silknets.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class AuthorCodeDialog$$ViewBinder<T extends AuthorCodeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_author_code_et, "field 'dialogAuthorCodeEt'");
    target.dialogAuthorCodeEt = (EditText) finder.castView(view, R.id.dialog_author_code_et, "field 'dialogAuthorCodeEt'");
    view = finder.findRequiredView(source, R.id.dialog_author_code_sdv, "field 'dialogAuthorCodeSdv' and method 'onViewClick'");
    target.dialogAuthorCodeSdv = (SimpleDraweeView) finder.castView(view, R.id.dialog_author_code_sdv, "field 'dialogAuthorCodeSdv'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one has
    // been handled, so a quick double tap sends a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_author_confirm_btn, "field 'dialogAuthorConfirmBtn' and method 'onViewClick'");
    target.dialogAuthorConfirmBtn = (Button) finder.castView(view, R.id.dialog_author_confirm_btn, "field 'dialogAuthorConfirmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_result_message_tv, "field 'dialogResultMessageTv'");
    target.dialogResultMessageTv = (TextView) finder.castView(view, R.id.dialog_result_message_tv, "field 'dialogResultMessageTv'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views, which are released
   * along with them.
   */
  @Override
  public void unbind(T target) {
    target.dialogAuthorCodeEt = null;
    target.dialogAuthorCodeSdv = null;
    target.dialogAuthorConfirmBtn = null;
    target.dialogResultMessageTv = null;
  }
}
