/*
 * Maps the eight views of the guide header row onto LGTitleViewHolder and clears them all on
 * unbind: avatar, gender icon, name, age, score text, rating bar, comment count and a spacer. The
 * adapter relies on these fields being set. bindData fills the first seven. When the guide has no
 * plans, onBindViewHolder makes the spacer's background transparent.
 */
package com.dalmelor.silknets.local.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class LocalGuideDetailAdapter$LGTitleViewHolder$$ViewBinder<T extends LocalGuideDetailAdapter.LGTitleViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail when the holder is created, not later when data is
    // bound, and the quoted field name appears in the message.
    view = finder.findRequiredView(source, R.id.item_localguide_title_head_sdv, "field 'itemLocalguideTitleHeadSdv'");
    target.itemLocalguideTitleHeadSdv = finder.castView(view, R.id.item_localguide_title_head_sdv, "field 'itemLocalguideTitleHeadSdv'");
    view = finder.findRequiredView(source, R.id.item_localguide_title_gender_iv, "field 'itemLocalguideTitleGenderIv'");
    target.itemLocalguideTitleGenderIv = finder.castView(view, R.id.item_localguide_title_gender_iv, "field 'itemLocalguideTitleGenderIv'");
    view = finder.findRequiredView(source, R.id.item_localguide_title_name_tv, "field 'itemLocalguideTitleNameTv'");
    target.itemLocalguideTitleNameTv = finder.castView(view, R.id.item_localguide_title_name_tv, "field 'itemLocalguideTitleNameTv'");
    view = finder.findRequiredView(source, R.id.item_localguide_title_age_tv, "field 'itemLocalguideTitleAgeTv'");
    target.itemLocalguideTitleAgeTv = finder.castView(view, R.id.item_localguide_title_age_tv, "field 'itemLocalguideTitleAgeTv'");
    view = finder.findRequiredView(source, R.id.item_localguide_title_suggest_tv, "field 'itemLocalguideTitleSuggestTv'");
    target.itemLocalguideTitleSuggestTv = finder.castView(view, R.id.item_localguide_title_suggest_tv, "field 'itemLocalguideTitleSuggestTv'");
    // castView returns this view as ProperRatingBar, the rating bar that bindData feeds with the
    // guide's comment value.
    view = finder.findRequiredView(source, R.id.item_localguide_title_suggest_prb, "field 'itemLocalguideTitleSuggestPrb'");
    target.itemLocalguideTitleSuggestPrb = finder.castView(view, R.id.item_localguide_title_suggest_prb, "field 'itemLocalguideTitleSuggestPrb'");
    view = finder.findRequiredView(source, R.id.item_localguide_title_comment_count_tv, "field 'itemLocalguideTitleCommentCountTv'");
    target.itemLocalguideTitleCommentCountTv = finder.castView(view, R.id.item_localguide_title_comment_count_tv, "field 'itemLocalguideTitleCommentCountTv'");
    // The spacer field is typed View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.item_localguide_title_interval_view, "field 'itemLocalguideTitleIntervalView'");
    target.itemLocalguideTitleIntervalView = view;
  }

  /**
   * Nulls every field, in the same order bind filled them.
   */
  @Override public void unbind(T target) {
    target.itemLocalguideTitleHeadSdv = null;
    target.itemLocalguideTitleGenderIv = null;
    target.itemLocalguideTitleNameTv = null;
    target.itemLocalguideTitleAgeTv = null;
    target.itemLocalguideTitleSuggestTv = null;
    target.itemLocalguideTitleSuggestPrb = null;
    target.itemLocalguideTitleCommentCountTv = null;
    target.itemLocalguideTitleIntervalView = null;
  }
}
