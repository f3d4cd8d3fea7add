/*
 * Connects the view fields of the adapter's pending join-request row holder, including its agree
 * and disagree buttons, to child views by id, and nulls them in unbind. bind is reached through
 * ButterKnife.bind in the holder's constructor, before the adapter fills the row or attaches
 * button handlers.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MineMsgAdapter$ViewHolderTypeTwo$$ViewBinder<T extends MineMsgAdapter.ViewHolderTypeTwo> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent. castView does
   * the same when the view does not match the field's type, e.g. agree_btn must be a Button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_user, "field 'headUser'");
    target.headUser = finder.castView(view, R.id.head_user, "field 'headUser'");
    view = finder.findRequiredView(source, R.id.userName_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.userName_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.msgContent_tv, "field 'msgContentTv'");
    target.msgContentTv = finder.castView(view, R.id.msgContent_tv, "field 'msgContentTv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.agree_btn, "field 'agreeBtn'");
    target.agreeBtn = finder.castView(view, R.id.agree_btn, "field 'agreeBtn'");
    view = finder.findRequiredView(source, R.id.disagree_btn, "field 'disagreeBtn'");
    target.disagreeBtn = finder.castView(view, R.id.disagree_btn, "field 'disagreeBtn'");
    view = finder.findRequiredView(source, R.id.msg_line, "field 'msgLine'");
    // msgLine is a plain View and is stored without a cast.
    target.msgLine = view;
    view = finder.findRequiredView(source, R.id.type_two_item_rl, "field 'typeTwoItemRl'");
    target.typeTwoItemRl = finder.castView(view, R.id.type_two_item_rl, "field 'typeTwoItemRl'");
  }

  @Override public void unbind(T target) {
    target.headUser = null;
    target.userNameTv = null;
    target.msgContentTv = null;
    target.dateTv = null;
    target.agreeBtn = null;
    target.disagreeBtn = null;
    target.msgLine = null;
    target.typeTwoItemRl = null;
  }
}
