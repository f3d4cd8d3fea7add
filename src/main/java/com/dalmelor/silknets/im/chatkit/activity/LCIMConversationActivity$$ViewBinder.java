/*
 * Finds the back layout and the title text view in the source, stores them on the activity and
 * routes back clicks to its onClick; unbind clears both fields.
 */
package com.dalmelor.silknets.im.chatkit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class LCIMConversationActivity$$ViewBinder<T extends LCIMConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and its message names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    // The debouncing listener drops clicks that follow too closely on each other, then forwards
    // the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  @Override public void unbind(T target) {
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
