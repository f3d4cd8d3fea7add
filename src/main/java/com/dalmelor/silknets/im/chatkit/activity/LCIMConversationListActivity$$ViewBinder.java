/*
 * Looks up the back layout and title text view in the activity's view tree by resource id, casts
 * each to its field type and stores it on the activity; a missing id or wrong type fails through
 * the finder, which names the field in its message. Unbind clears both fields.
 */
package com.dalmelor.silknets.im.chatkit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LCIMConversationListActivity$$ViewBinder<T extends LCIMConversationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = (LinearLayout) finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = (View) finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = (TextView) finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  @Override public void unbind(T target) {
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
