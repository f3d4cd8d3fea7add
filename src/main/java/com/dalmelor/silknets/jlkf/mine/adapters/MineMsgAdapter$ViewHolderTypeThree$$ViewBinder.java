/*
 * Connects the nine view fields of the adapter's type-three row holder to child views by id, and
 * clears them in unbind. That row shows a reply header and an optional picture. bind is reached
 * through ButterKnife.bind in the holder's constructor, so onBindViewHolder can rely on every
 * field being set.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MineMsgAdapter$ViewHolderTypeThree$$ViewBinder<T extends MineMsgAdapter.ViewHolderTypeThree> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: an absent id, or a view whose class does not fit the field, fails
   * with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_response_head_iv, "field 'msgResponseHeadIv'");
    target.msgResponseHeadIv = finder.castView(view, R.id.msg_response_head_iv, "field 'msgResponseHeadIv'");
    view = finder.findRequiredView(source, R.id.userName_anthor, "field 'userNameAnthor'");
    target.userNameAnthor = finder.castView(view, R.id.userName_anthor, "field 'userNameAnthor'");
    view = finder.findRequiredView(source, R.id.context_tv_anthor, "field 'contextTvAnthor'");
    target.contextTvAnthor = finder.castView(view, R.id.context_tv_anthor, "field 'contextTvAnthor'");
    view = finder.findRequiredView(source, R.id.date_video_tv, "field 'dateVideoTv'");
    target.dateVideoTv = finder.castView(view, R.id.date_video_tv, "field 'dateVideoTv'");
    view = finder.findRequiredView(source, R.id.video_logo_iv, "field 'videoLogoIv'");
    target.videoLogoIv = finder.castView(view, R.id.video_logo_iv, "field 'videoLogoIv'");
    view = finder.findRequiredView(source, R.id.video_title, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.video_title, "field 'videoTitle'");
    view = finder.findRequiredView(source, R.id.video_tack, "field 'videoTack'");
    target.videoTack = finder.castView(view, R.id.video_tack, "field 'videoTack'");
    view = finder.findRequiredView(source, R.id.video_line_v, "field 'videoLineV'");
    // videoLineV is kept as a plain View because the adapter only changes its visibility.
    target.videoLineV = view;
    view = finder.findRequiredView(source, R.id.msg_video_item_ll, "field 'msgVideoItemLl'");
    target.msgVideoItemLl = finder.castView(view, R.id.msg_video_item_ll, "field 'msgVideoItemLl'");
  }

  /**
   * Nulls every field bound above, so the adapter cannot fill this holder again until bind runs
   * once more.
   */
  @Override public void unbind(T target) {
    target.msgResponseHeadIv = null;
    target.userNameAnthor = null;
    target.contextTvAnthor = null;
    target.dateVideoTv = null;
    target.videoLogoIv = null;
    target.videoTitle = null;
    target.videoTack = null;
    target.videoLineV = null;
    target.msgVideoItemLl = null;
  }
}
