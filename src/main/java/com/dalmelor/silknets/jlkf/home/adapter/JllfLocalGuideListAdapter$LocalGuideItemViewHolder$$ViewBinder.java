/*
 * Binds the four LocalGuideItemViewHolder views by id from the given source: the cover image and
 * the name, price and publish-time text views, each cast to its field's declared type by castView.
 * If an id is missing, findRequiredView fails and puts the quoted field name in its message.
 * unbind sets all four fields back to null, so the holder no longer holds the inflated views.
 */
package com.dalmelor.silknets.jlkf.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class JllfLocalGuideListAdapter$LocalGuideItemViewHolder$$ViewBinder<T extends JllfLocalGuideListAdapter.LocalGuideItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_local_guide_item, "field 'imgLocalGuideItem'");
    target.imgLocalGuideItem = finder.castView(view, R.id.img_local_guide_item, "field 'imgLocalGuideItem'");
    view = finder.findRequiredView(source, R.id.local_guide_item_name_tv, "field 'localGuideItemNameTv'");
    target.localGuideItemNameTv = finder.castView(view, R.id.local_guide_item_name_tv, "field 'localGuideItemNameTv'");
    view = finder.findRequiredView(source, R.id.local_guide_item_price_tv, "field 'localGuideItemPriceTv'");
    target.localGuideItemPriceTv = finder.castView(view, R.id.local_guide_item_price_tv, "field 'localGuideItemPriceTv'");
    view = finder.findRequiredView(source, R.id.item_local_guide_info_time_tv, "field 'itemLocalGuideInfoTimeTv'");
    target.itemLocalGuideInfoTimeTv = finder.castView(view, R.id.item_local_guide_info_time_tv, "field 'itemLocalGuideInfoTimeTv'");
  }

  @Override public void unbind(T target) {
    target.imgLocalGuideItem = null;
    target.localGuideItemNameTv = null;
    target.localGuideItemPriceTv = null;
    target.itemLocalGuideInfoTimeTv = null;
  }
}
