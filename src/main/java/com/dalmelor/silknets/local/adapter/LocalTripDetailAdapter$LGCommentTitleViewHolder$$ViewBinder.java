/*
 * Fills the single bound field of the comment title row holder, whose tap opens the full comment
 * list, and clears it again on unbind.
 */
package com.dalmelor.silknets.local.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LocalTripDetailAdapter$LGCommentTitleViewHolder$$ViewBinder<T extends com.dalmelor.silknets.local.adapter.LocalTripDetailAdapter.LGCommentTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted field text only labels
    // that error.
    view = finder.findRequiredView(source, R.id.item_localguide_comment_more_ll, "field 'itemLocalguideCommentMoreLl'");
    target.itemLocalguideCommentMoreLl = finder.castView(view, R.id.item_localguide_comment_more_ll, "field 'itemLocalguideCommentMoreLl'");
  }

  @Override
  public void unbind(T target) {
    target.itemLocalguideCommentMoreLl = null;
  }
}
