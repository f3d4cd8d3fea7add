/*
 * Copies six views of a comment row into the LGCommentViewHolder fields and clears them again.
 * bind looks each view up by id in the source with findRequiredView, then castView turns it into
 * the field's declared type. The quoted text names the field in the error raised when a view is
 * missing or has the wrong type. unbind sets every field bound here back to null, so the holder
 * stops pointing at the old views.
 */
package com.dalmelor.silknets.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class AllCommentAdapter$LGCommentViewHolder$$ViewBinder<T extends com.dalmelor.silknets.personal.adapter.AllCommentAdapter.LGCommentViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched; the holder's ButterKnife.bind(this, itemView) call
   * passes the row view as source, so the ids are looked up inside that row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_localguide_comment_sdv, "field 'itemLocalguideCommentSdv'");
    target.itemLocalguideCommentSdv = finder.castView(view, R.id.item_localguide_comment_sdv, "field 'itemLocalguideCommentSdv'");
    view = finder.findRequiredView(source, R.id.item_localguide_comment_date_tv, "field 'itemLocalguideCommentDateTv'");
    target.itemLocalguideCommentDateTv = finder.castView(view, R.id.item_localguide_comment_date_tv, "field 'itemLocalguideCommentDateTv'");
    view = finder.findRequiredView(source, R.id.item_localguide_comment_name_tv, "field 'itemLocalguideCommentNameTv'");
    target.itemLocalguideCommentNameTv = finder.castView(view, R.id.item_localguide_comment_name_tv, "field 'itemLocalguideCommentNameTv'");
    view = finder.findRequiredView(source, R.id.item_localguide_comment_suggest_prb, "field 'itemLocalguideCommentSuggestPrb'");
    target.itemLocalguideCommentSuggestPrb = finder.castView(view, R.id.item_localguide_comment_suggest_prb, "field 'itemLocalguideCommentSuggestPrb'");
    view = finder.findRequiredView(source, R.id.item_localguide_comment_detail_tv, "field 'itemLocalguideCommentDetailTv'");
    target.itemLocalguideCommentDetailTv = finder.castView(view, R.id.item_localguide_comment_detail_tv, "field 'itemLocalguideCommentDetailTv'");
    view = finder.findRequiredView(source, R.id.item_localguide_comment_igv, "field 'itemLocalguideCommentIgv'");
    target.itemLocalguideCommentIgv = finder.castView(view, R.id.item_localguide_comment_igv, "field 'itemLocalguideCommentIgv'");
  }

  /**
   * Nulls exactly the six fields that bind set and leaves the holder's other state untouched.
   */
  @Override public void unbind(T target) {
    target.itemLocalguideCommentSdv = null;
    target.itemLocalguideCommentDateTv = null;
    target.itemLocalguideCommentNameTv = null;
    target.itemLocalguideCommentSuggestPrb = null;
    target.itemLocalguideCommentDetailTv = null;
    target.itemLocalguideCommentIgv = null;
  }
}
