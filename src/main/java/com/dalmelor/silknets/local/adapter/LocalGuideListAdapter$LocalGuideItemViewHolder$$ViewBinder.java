/*
 * Wires the six view fields of a guide list row holder to their views and later releases them.
 * bind looks up each view by its resource id inside source. It fails through findRequiredView when
 * an id is missing from the layout, and casts the view to the field's declared type; the quoted
 * field text only serves those failure messages. unbind nulls the same six fields so the holder no
 * longer points at the row's views. bind must run before any field is read, and both methods must
 * list the same fields as the holder's @Bind annotations.
 */
package com.dalmelor.silknets.local.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class LocalGuideListAdapter$LocalGuideItemViewHolder$$ViewBinder<T extends LocalGuideListAdapter.LocalGuideItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-then-cast pair fills one field on its own, so the pairs can be reordered without
   * effect.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_local_guide_info_avatar_sdv, "field 'itemLocalGuideInfoAvatarSdv'");
    target.itemLocalGuideInfoAvatarSdv = finder.castView(view, R.id.item_local_guide_info_avatar_sdv, "field 'itemLocalGuideInfoAvatarSdv'");
    view = finder.findRequiredView(source, R.id.item_local_guide_info_username_tv, "field 'itemLocalGuideInfoUsernameTv'");
    target.itemLocalGuideInfoUsernameTv = finder.castView(view, R.id.item_local_guide_info_username_tv, "field 'itemLocalGuideInfoUsernameTv'");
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
    target.itemLocalGuideInfoAvatarSdv = null;
    target.itemLocalGuideInfoUsernameTv = null;
    target.imgLocalGuideItem = null;
    target.localGuideItemNameTv = null;
    target.localGuideItemPriceTv = null;
    target.itemLocalGuideInfoTimeTv = null;
  }
}
