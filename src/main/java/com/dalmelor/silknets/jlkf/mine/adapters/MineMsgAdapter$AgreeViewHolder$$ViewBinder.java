/*
 * Connects each view field of the adapter's agree-reply row holder to the child view with the
 * matching id, and clears those fields again. bind runs from ButterKnife.bind in the holder's
 * constructor, before onBindViewHolder reads any field. unbind sets all seven fields back to null.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MineMsgAdapter$AgreeViewHolder$$ViewBinder<T extends MineMsgAdapter.AgreeViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView fails with the quoted field description if source has no such
   * view. castView fails the same way if the view is not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_user, "field 'headUser'");
    target.headUser = finder.castView(view, R.id.head_user, "field 'headUser'");
    view = finder.findRequiredView(source, R.id.agree_userName_tv, "field 'agreeUserNameTv'");
    target.agreeUserNameTv = finder.castView(view, R.id.agree_userName_tv, "field 'agreeUserNameTv'");
    view = finder.findRequiredView(source, R.id.agree_msgContent_tv, "field 'agreeMsgContentTv'");
    target.agreeMsgContentTv = finder.castView(view, R.id.agree_msgContent_tv, "field 'agreeMsgContentTv'");
    view = finder.findRequiredView(source, R.id.agree_date_tv, "field 'agreeDateTv'");
    target.agreeDateTv = finder.castView(view, R.id.agree_date_tv, "field 'agreeDateTv'");
    view = finder.findRequiredView(source, R.id.agreeOrDisagree_tv, "field 'agreeOrDisagreeTv'");
    target.agreeOrDisagreeTv = finder.castView(view, R.id.agreeOrDisagree_tv, "field 'agreeOrDisagreeTv'");
    view = finder.findRequiredView(source, R.id.msg_line, "field 'msgLine'");
    // msgLine is declared as a plain View, so no cast is needed.
    target.msgLine = view;
    view = finder.findRequiredView(source, R.id.agree_item_rl, "field 'agreeItemRl'");
    target.agreeItemRl = finder.castView(view, R.id.agree_item_rl, "field 'agreeItemRl'");
  }

  @Override public void unbind(T target) {
    target.headUser = null;
    target.agreeUserNameTv = null;
    target.agreeMsgContentTv = null;
    target.agreeDateTv = null;
    target.agreeOrDisagreeTv = null;
    target.msgLine = null;
    target.agreeItemRl = null;
  }
}
