/*
 * Binds the nickname fragment's views to its fields by id and sends clicks on the submit text and
 * the back layout to the fragment's onClick. bind finds each view through the Finder, casts it to
 * its field's type and assigns it. unbind clears the same five fields. The back layout gets a
 * listener but has no field.
 */
package com.dalmelor.silknets.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.PromptedView;

public class UserNicknameFragment$$ViewBinder<T extends com.dalmelor.silknets.personal.fragment.UserNicknameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.edit_nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.txt_prompt, "field 'txtPrompt'");
    target.txtPrompt = finder.castView(view, R.id.txt_prompt, "field 'txtPrompt'");
    // One lookup serves both purposes: the found view is stored in txtSubmit and also gets the
    // click listener. If the id is missing, findRequiredView reports the problem using this
    // description.
    view = finder.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onClick'");
    target.txtSubmit = finder.castView(view, R.id.txt_submit, "field 'txtSubmit'");
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on submit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prompt_view_personal, "field 'promptedView'");
    target.promptedView = finder.castView(view, R.id.prompt_view_personal, "field 'promptedView'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nickname = null;
    target.txtPrompt = null;
    target.txtSubmit = null;
    target.promptedView = null;
    target.txtTitleContent = null;
  }
}
