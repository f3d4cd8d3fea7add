/*
 * Attaches a CommentListAdapter.ViewHolder's four fields to the views inside one inflated comment
 * row, failing if a required id is missing or has the wrong type. bind finds each view by id in
 * source and casts it to the field's declared type. unbind sets all four back to null, so the
 * holder no longer refers to the row's views.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class CommentListAdapter$ViewHolder$$ViewBinder<T extends CommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_user_icon, "field 'itemUserIcon'");
    target.itemUserIcon = finder.castView(view, R.id.item_user_icon, "field 'itemUserIcon'");
    view = finder.findRequiredView(source, R.id.item_user_name, "field 'itemUserName'");
    target.itemUserName = finder.castView(view, R.id.item_user_name, "field 'itemUserName'");
    view = finder.findRequiredView(source, R.id.toBa, "field 'toBa'");
    target.toBa = finder.castView(view, R.id.toBa, "field 'toBa'");
    view = finder.findRequiredView(source, R.id.item_content_text, "field 'itemContentText'");
    target.itemContentText = finder.castView(view, R.id.item_content_text, "field 'itemContentText'");
  }

  @Override public void unbind(T target) {
    target.itemUserIcon = null;
    target.itemUserName = null;
    target.toBa = null;
    target.itemContentText = null;
  }
}
