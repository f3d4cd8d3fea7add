/*
 * Fills the nine view fields of an OrderRvViewHolder from the views under a source object, and
 * clears them again, using ButterKnife's Finder. bind looks up each resource id with
 * findRequiredView, which throws when the id is not found. It then casts the view to the field's
 * declared type. unbind sets the same nine fields back to null so the holder no longer holds its
 * views. The fields are null until bind runs and again after unbind.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class OrderRvViewHolder$$ViewBinder<T extends com.dalmelor.silknets.personal.adapter.viewholders.OrderRvViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field takes two calls: the lookup, then the cast to the field type. The quoted field
    // name only labels the error that either call raises, so a missing id or a view of the wrong
    // class stops binding at that field and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.item_order_info_avatar_sdv, "field 'itemOrderInfoAvatarSdv'");
    target.itemOrderInfoAvatarSdv = finder.castView(view, R.id.item_order_info_avatar_sdv, "field 'itemOrderInfoAvatarSdv'");
    view = finder.findRequiredView(source, R.id.item_order_info_status_tv, "field 'itemOrderInfoStatusTv'");
    target.itemOrderInfoStatusTv = finder.castView(view, R.id.item_order_info_status_tv, "field 'itemOrderInfoStatusTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_username_tv, "field 'itemOrderInfoUsernameTv'");
    target.itemOrderInfoUsernameTv = finder.castView(view, R.id.item_order_info_username_tv, "field 'itemOrderInfoUsernameTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_trip_sdv, "field 'itemOrderInfoTripSdv'");
    target.itemOrderInfoTripSdv = finder.castView(view, R.id.item_order_info_trip_sdv, "field 'itemOrderInfoTripSdv'");
    view = finder.findRequiredView(source, R.id.item_order_info_price_tv, "field 'itemOrderInfoPriceTv'");
    target.itemOrderInfoPriceTv = finder.castView(view, R.id.item_order_info_price_tv, "field 'itemOrderInfoPriceTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_name_tv, "field 'itemOrderInfoNameTv'");
    target.itemOrderInfoNameTv = finder.castView(view, R.id.item_order_info_name_tv, "field 'itemOrderInfoNameTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_type_tv, "field 'itemOrderInfoTypeTv'");
    target.itemOrderInfoTypeTv = finder.castView(view, R.id.item_order_info_type_tv, "field 'itemOrderInfoTypeTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_phone_tv, "field 'itemOrderInfoPhoneTv'");
    target.itemOrderInfoPhoneTv = finder.castView(view, R.id.item_order_info_phone_tv, "field 'itemOrderInfoPhoneTv'");
    view = finder.findRequiredView(source, R.id.item_order_info_content_layout, "field 'itemOrderInfoContentLayout'");
    target.itemOrderInfoContentLayout = finder.castView(view, R.id.item_order_info_content_layout, "field 'itemOrderInfoContentLayout'");
  }

  /**
   * Clears exactly the nine fields that bind set, in the same order, and touches nothing else on
   * the holder.
   */
  @Override
  public void unbind(T target) {
    target.itemOrderInfoAvatarSdv = null;
    target.itemOrderInfoStatusTv = null;
    target.itemOrderInfoUsernameTv = null;
    target.itemOrderInfoTripSdv = null;
    target.itemOrderInfoPriceTv = null;
    target.itemOrderInfoNameTv = null;
    target.itemOrderInfoTypeTv = null;
    target.itemOrderInfoPhoneTv = null;
    target.itemOrderInfoContentLayout = null;
  }
}
