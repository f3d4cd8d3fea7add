/*
 * Looks up the six views of one review row in the inflated comment layout and stores each in a
 * public field of LGCommentViewHolder: image, date, name, rating bar, text and image grid. unbind
 * nulls all six again. bind runs from ButterKnife.bind in the holder's constructor, so the fields
 * are set before the adapter's bindData reads them.
 */
package com.dalmelor.silknets.local.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class LocalGuideDetailAdapter$LGCommentViewHolder$$ViewBinder<T extends LocalGuideDetailAdapter.LGCommentViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, which fails when the id is absent from the layout
    // and puts the quoted field text in its error. castView then casts the view to the field's
    // declared type, here SimpleDraweeView.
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
   * Clears every field that bind set, so the holder no longer refers to the inflated views.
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
