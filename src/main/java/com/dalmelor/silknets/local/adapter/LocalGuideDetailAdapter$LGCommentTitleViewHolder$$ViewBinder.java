/*
 * Fills LGCommentTitleViewHolder's only field, the layout that leads to all comments, from the
 * holder's item view, and clears it on unbind. ButterKnife.bind in the holder's constructor runs
 * bind.
 */
package com.dalmelor.silknets.local.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class LocalGuideDetailAdapter$LGCommentTitleViewHolder$$ViewBinder<T extends LocalGuideDetailAdapter.LGCommentTitleViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and its error names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.item_localguide_comment_more_ll, "field 'itemLocalguideCommentMoreLl'");
    target.itemLocalguideCommentMoreLl = finder.castView(view, R.id.item_localguide_comment_more_ll, "field 'itemLocalguideCommentMoreLl'");
  }

  @Override public void unbind(T target) {
    target.itemLocalguideCommentMoreLl = null;
  }
}
