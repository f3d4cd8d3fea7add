/*
 * Wires the six views of one comment row into the row holder's fields: avatar, date, name, rating
 * bar, comment text and image grid. bind looks up each id in source and casts the view to the
 * field's declared type, so building the holder fails on a layout that lacks any of these ids or
 * holds a view of another type there. unbind sets the same six fields back to null.
 */
package com.dalmelor.silknets.local.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LocalTripDetailAdapter$LGCommentViewHolder$$ViewBinder<T extends com.dalmelor.silknets.local.adapter.LocalTripDetailAdapter.LGCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast pair stands alone, so the order of the pairs has no effect; the quoted
    // text only names the field in error messages.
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

  @Override
  public void unbind(T target) {
    // Clearing every field bound above lets the holder drop its references to the row's views once
    // it is unbound.
    target.itemLocalguideCommentSdv = null;
    target.itemLocalguideCommentDateTv = null;
    target.itemLocalguideCommentNameTv = null;
    target.itemLocalguideCommentSuggestPrb = null;
    target.itemLocalguideCommentDetailTv = null;
    target.itemLocalguideCommentIgv = null;
  }
}
