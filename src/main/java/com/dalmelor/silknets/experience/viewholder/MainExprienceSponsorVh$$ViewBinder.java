/*
 * Binds the sponsor item holder's title TextView, HTML detail view and image list to its fields by
 * id, and unbind nulls all three. castView returns the type of the field it is assigned to, so the
 * detail view is taken as the WebView that the target declares.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MainExprienceSponsorVh$$ViewBinder<T extends MainExprienceSponsorVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_exprience_responsor_title_tv, "field 'itemExprienceResponsorTitleTv'");
    target.itemExprienceResponsorTitleTv = finder.castView(view, R.id.item_exprience_responsor_title_tv, "field 'itemExprienceResponsorTitleTv'");
    view = finder.findRequiredView(source, R.id.item_exprience_responsor_detail_tv, "field 'itemExprienceResponsorDetailTv'");
    target.itemExprienceResponsorDetailTv = finder.castView(view, R.id.item_exprience_responsor_detail_tv, "field 'itemExprienceResponsorDetailTv'");
    view = finder.findRequiredView(source, R.id.item_exprience_responsor_images_rv, "field 'itemExprienceResponsorImagesRv'");
    target.itemExprienceResponsorImagesRv = finder.castView(view, R.id.item_exprience_responsor_images_rv, "field 'itemExprienceResponsorImagesRv'");
  }

  /**
   * Clearing the references lets the holder drop the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.itemExprienceResponsorTitleTv = null;
    target.itemExprienceResponsorDetailTv = null;
    target.itemExprienceResponsorImagesRv = null;
  }
}
