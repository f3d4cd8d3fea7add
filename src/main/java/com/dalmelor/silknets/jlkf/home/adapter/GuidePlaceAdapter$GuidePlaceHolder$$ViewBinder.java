/*
 * Binds the five GuidePlaceHolder views by id from the given source. The background highlight is
 * stored as a plain View, and the comment, title and price text views and the guide image go
 * through castView, which casts each one to its field's declared type. unbind nulls the same five
 * fields so the holder stops referencing the inflated views.
 */
package com.dalmelor.silknets.jlkf.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class GuidePlaceAdapter$GuidePlaceHolder$$ViewBinder<T extends GuidePlaceAdapter.GuidePlaceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_guide_bg, "field 'bgView'");
    // bgView is declared as a plain View, so the found view is assigned without a cast.
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.place_guide_comment, "field 'commentTv'");
    target.commentTv = finder.castView(view, R.id.place_guide_comment, "field 'commentTv'");
    view = finder.findRequiredView(source, R.id.place_guide_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.place_guide_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.place_guide_iv, "field 'guideIv'");
    target.guideIv = finder.castView(view, R.id.place_guide_iv, "field 'guideIv'");
    view = finder.findRequiredView(source, R.id.place_guide_price, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.place_guide_price, "field 'priceTv'");
  }

  @Override public void unbind(T target) {
    target.bgView = null;
    target.commentTv = null;
    target.titleTv = null;
    target.guideIv = null;
    target.priceTv = null;
  }
}
