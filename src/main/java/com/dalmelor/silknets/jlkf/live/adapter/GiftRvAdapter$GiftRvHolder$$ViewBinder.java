/*
 * Binds a GiftRvAdapter.GiftRvHolder's price text, gift image, selection mark, name text and root
 * layout to the views in one gift cell by id, throwing if any is missing. unbind nulls all five,
 * so the holder drops its view references.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class GiftRvAdapter$GiftRvHolder$$ViewBinder<T extends GiftRvAdapter.GiftRvHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_cord_tv, "field 'cordTv'");
    target.cordTv = finder.castView(view, R.id.gift_cord_tv, "field 'cordTv'");
    view = finder.findRequiredView(source, R.id.gift_iv, "field 'giftIv'");
    target.giftIv = finder.castView(view, R.id.gift_iv, "field 'giftIv'");
    // The selection mark's id is sel while its field is selIv.
    view = finder.findRequiredView(source, R.id.sel, "field 'selIv'");
    target.selIv = finder.castView(view, R.id.sel, "field 'selIv'");
    view = finder.findRequiredView(source, R.id.gift_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.gift_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.gift_root_rl, "field 'rootRL'");
    target.rootRL = finder.castView(view, R.id.gift_root_rl, "field 'rootRL'");
  }

  @Override public void unbind(T target) {
    target.cordTv = null;
    target.giftIv = null;
    target.selIv = null;
    target.nameTv = null;
    target.rootRL = null;
  }
}
