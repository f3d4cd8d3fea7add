/*
 * Fills the two view fields of NewHomeImageVH from its inflated layout by resource id, and clears
 * them again in unbind.
 */
package com.dalmelor.silknets.home.newhome.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class NewHomeImageAdapter$NewHomeImageVH$$ViewBinder<T extends NewHomeImageAdapter.NewHomeImageVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted string names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.item_image_sdv, "field 'itemImageSdv'");
    target.itemImageSdv = finder.castView(view, R.id.item_image_sdv, "field 'itemImageSdv'");
    view = finder.findRequiredView(source, R.id.item_space_iv, "field 'itemSpaceIv'");
    target.itemSpaceIv = view;
  }

  @Override public void unbind(T target) {
    target.itemImageSdv = null;
    target.itemSpaceIv = null;
  }
}
