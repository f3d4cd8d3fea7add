/*
 * Looks up each view of the comment screen's layout by resource id and stores it in the matching
 * field of the activity, then sends clicks on the back layout to the activity's onClick. Each
 * lookup uses findRequiredView, so if the layout lacks any of these ids, bind fails at once with
 * the quoted field or method name in the error. castView then casts the view to the field's
 * declared type. unbind must come after bind and nulls the fields bind filled.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.InnerGridView;
import com.dalmelor.silknets.local.view.ratingbar.ProperRatingBar;

public class BoughtOrderCommentActivity$$ViewBinder<T extends BoughtOrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view goes straight into a target field
    // after its cast.
    View view;
    view = finder.findRequiredView(source, R.id.item_order_info_avatar_sdv, "field 'itemOrderInfoAvatarSdv'");
    target.itemOrderInfoAvatarSdv = finder.castView(view, R.id.item_order_info_avatar_sdv, "field 'itemOrderInfoAvatarSdv'");
    view = finder.findRequiredView(source, R.id.item_order_info_username_tv, "field 'itemOrderInfoUsernameTv'");
    target.itemOrderInfoUsernameTv = finder.castView(view, R.id.item_order_info_username_tv, "field 'itemOrderInfoUsernameTv'");
    view = finder.findRequiredView(source, R.id.order_info_trip_sdv, "field 'orderInfoTripSdv'");
    target.orderInfoTripSdv = finder.castView(view, R.id.order_info_trip_sdv, "field 'orderInfoTripSdv'");
    view = finder.findRequiredView(source, R.id.order_comment_content_et, "field 'orderCommentContentEt'");
    target.orderCommentContentEt = finder.castView(view, R.id.order_comment_content_et, "field 'orderCommentContentEt'");
    view = finder.findRequiredView(source, R.id.grid_add_image, "field 'gridAddImage'");
    target.gridAddImage = finder.castView(view, R.id.grid_add_image, "field 'gridAddImage'");
    view = finder.findRequiredView(source, R.id.item_comment_suggest_prb, "field 'itemCommentSuggestPrb'");
    target.itemCommentSuggestPrb = finder.castView(view, R.id.item_comment_suggest_prb, "field 'itemCommentSuggestPrb'");
    view = finder.findRequiredView(source, R.id.text_order_comment, "field 'textOrderComment'");
    target.textOrderComment = finder.castView(view, R.id.text_order_comment, "field 'textOrderComment'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    // The back layout is looked up only to attach a click listener; no field keeps it, so unbind
    // has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same eight fields that bind set, so the activity keeps no view references; the
   * listener on the back view is left in place.
   */
  @Override public void unbind(T target) {
    target.itemOrderInfoAvatarSdv = null;
    target.itemOrderInfoUsernameTv = null;
    target.orderInfoTripSdv = null;
    target.orderCommentContentEt = null;
    target.gridAddImage = null;
    target.itemCommentSuggestPrb = null;
    target.textOrderComment = null;
    target.txtTitleContent = null;
  }
}
