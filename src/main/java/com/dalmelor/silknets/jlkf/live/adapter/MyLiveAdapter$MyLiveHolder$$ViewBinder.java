/*
 * Binds the five views of a MyLiveHolder row by resource id: the cover image, three text views and
 * the row's RelativeLayout. unbind nulls all five fields.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MyLiveAdapter$MyLiveHolder$$ViewBinder<T extends MyLiveAdapter.MyLiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the id is missing from the inflated row,
    // and each cast fails the same way if the view is not the declared type.
    view = (View) finder.findRequiredView(source, R.id.type_mv_iv, "field 'typeMvIv'");
    target.typeMvIv = (ImageView) finder.castView(view, R.id.type_mv_iv, "field 'typeMvIv'");
    view = (View) finder.findRequiredView(source, R.id.type_look_tv, "field 'typeLookTv'");
    target.typeLookTv = (TextView) finder.castView(view, R.id.type_look_tv, "field 'typeLookTv'");
    view = (View) finder.findRequiredView(source, R.id.type_comment_tv, "field 'typeCommentTv'");
    target.typeCommentTv = (TextView) finder.castView(view, R.id.type_comment_tv, "field 'typeCommentTv'");
    view = (View) finder.findRequiredView(source, R.id.type_title_tv, "field 'typeTitleTv'");
    target.typeTitleTv = (TextView) finder.castView(view, R.id.type_title_tv, "field 'typeTitleTv'");
    // MyLiveAdapter puts its per-row click listener on this layout, so row clicks depend on this
    // binding.
    view = (View) finder.findRequiredView(source, R.id.moreView_item_rl, "field 'moreViewItemRl'");
    target.moreViewItemRl = (RelativeLayout) finder.castView(view, R.id.moreView_item_rl, "field 'moreViewItemRl'");
  }

  /**
   * The holder cannot be used again until bind runs again.
   */
  @Override public void unbind(T target) {
    target.typeMvIv = null;
    target.typeLookTv = null;
    target.typeCommentTv = null;
    target.typeTitleTv = null;
    target.moreViewItemRl = null;
  }
}
