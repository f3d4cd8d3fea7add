/*
 * Looks up each child view of the spot item layout by its resource id and stores it, cast to the
 * field's declared type, in the matching field of a NewHomeSpotVh. unbind later drops those
 * references. bind must run before the holder's bindData touches any field, and after unbind every
 * field is null again.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class NewHomeSpotVh$$ViewBinder<T extends NewHomeSpotVh> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view under source, failing with the quoted field
   * description if the id is absent. It then casts the view to the field's type, failing with the
   * same description if the view is of another type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_new_home_spot_sdv, "field 'itemNewHomeSpotSdv'");
    target.itemNewHomeSpotSdv = finder.castView(view, R.id.item_new_home_spot_sdv, "field 'itemNewHomeSpotSdv'");
    view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
    target.itemNewHomeCateTagTv = finder.castView(view, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
    view = finder.findRequiredView(source, R.id.item_new_home_spot_title_tv, "field 'itemNewHomeSpotTitleTv'");
    target.itemNewHomeSpotTitleTv = finder.castView(view, R.id.item_new_home_spot_title_tv, "field 'itemNewHomeSpotTitleTv'");
    view = finder.findRequiredView(source, R.id.item_new_home_spot_score_tv, "field 'itemNewHomeSpotScoreTv'");
    target.itemNewHomeSpotScoreTv = finder.castView(view, R.id.item_new_home_spot_score_tv, "field 'itemNewHomeSpotScoreTv'");
    view = finder.findRequiredView(source, R.id.item_new_home_spot_score_prb, "field 'itemNewHomeSpotScorePrb'");
    target.itemNewHomeSpotScorePrb = finder.castView(view, R.id.item_new_home_spot_score_prb, "field 'itemNewHomeSpotScorePrb'");
    view = finder.findRequiredView(source, R.id.item_new_home_spot_reply_count_tv, "field 'itemNewHomeSpotReplyCountTv'");
    target.itemNewHomeSpotReplyCountTv = finder.castView(view, R.id.item_new_home_spot_reply_count_tv, "field 'itemNewHomeSpotReplyCountTv'");
    view = finder.findRequiredView(source, R.id.item_new_home_spot_content_tv, "field 'itemNewHomeSpotContentTv'");
    target.itemNewHomeSpotContentTv = finder.castView(view, R.id.item_new_home_spot_content_tv, "field 'itemNewHomeSpotContentTv'");
  }

  /**
   * Clears every field bound above so the holder no longer holds the item's views; bindData would
   * throw if it were called afterwards.
   */
  @Override public void unbind(T target) {
    target.itemNewHomeSpotSdv = null;
    target.itemNewHomeCateTagTv = null;
    target.itemNewHomeSpotTitleTv = null;
    target.itemNewHomeSpotScoreTv = null;
    target.itemNewHomeSpotScorePrb = null;
    target.itemNewHomeSpotReplyCountTv = null;
    target.itemNewHomeSpotContentTv = null;
  }
}
