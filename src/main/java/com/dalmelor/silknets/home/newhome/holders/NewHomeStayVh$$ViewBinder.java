/*
 * Finds each child view of the stay item layout by resource id, casts it to the declared type of
 * the matching NewHomeStayVh field and stores it there; unbind sets those fields back to null. The
 * holder's bindData relies on bind filling all nine fields first. After unbind, bindData can no
 * longer run without failing on a null field.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class NewHomeStayVh$$ViewBinder<T extends NewHomeStayVh> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the id up under source and fails with the quoted
   * description if it is missing. castView then converts the view to the field type, failing with
   * that description on a mismatch. Any failure stops binding and leaves the later fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_new_home_stay_sdv, "field 'itemNewHomeStaySdv'");
    target.itemNewHomeStaySdv = finder.castView(view, R.id.item_new_home_stay_sdv, "field 'itemNewHomeStaySdv'");
    // This cate tag id is the same one the spot holder binds, so both layouts must define it; here
    // too it is held as a LinearLayout.
    view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
    target.itemNewHomeCateTagTv = finder.castView(view, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
    view = finder.findRequiredView(source, R.id.item_new_home_stay_price_tv, "field 'itemNewHomeStayPriceTv'");
    target.itemNewHomeStayPriceTv = finder.castView(view, R.id.item_new_home_stay_price_tv, "field 'itemNewHomeStayPriceTv'");
    // The score bar and reply count use the vehicle ids while the other views use stay ids.
    // bindData writes the stay item's star rating and comment count into these two.
    view = finder.findRequiredView(source, R.id.item_new_home_vehicle_score_prb, "field 'itemNewHomeVehicleScorePrb'");
    target.itemNewHomeVehicleScorePrb = finder.castView(view, R.id.item_new_home_vehicle_score_prb, "field 'itemNewHomeVehicleScorePrb'");
    view = finder.findRequiredView(source, R.id.item_new_home_vehicle_reply_count_tv, "field 'itemNewHomeVehicleReplyCountTv'");
    target.itemNewHomeVehicleReplyCountTv = finder.castView(view, R.id.item_new_home_vehicle_reply_count_tv, "field 'itemNewHomeVehicleReplyCountTv'");
    view = finder.findRequiredView(source, R.id.item_new_home_stay_price_ll, "field 'itemNewHomeStayPriceLl'");
    target.itemNewHomeStayPriceLl = finder.castView(view, R.id.item_new_home_stay_price_ll, "field 'itemNewHomeStayPriceLl'");
    view = finder.findRequiredView(source, R.id.item_new_home_stay_avatar_sdv, "field 'itemNewHomeStayAvatarSdv'");
    target.itemNewHomeStayAvatarSdv = finder.castView(view, R.id.item_new_home_stay_avatar_sdv, "field 'itemNewHomeStayAvatarSdv'");
    view = finder.findRequiredView(source, R.id.item_new_home_stay_title_tv, "field 'itemNewHomeStayTitleTv'");
    target.itemNewHomeStayTitleTv = finder.castView(view, R.id.item_new_home_stay_title_tv, "field 'itemNewHomeStayTitleTv'");
    view = finder.findRequiredView(source, R.id.item_new_home_stay_content_tv, "field 'itemNewHomeStayContentTv'");
    target.itemNewHomeStayContentTv = finder.castView(view, R.id.item_new_home_stay_content_tv, "field 'itemNewHomeStayContentTv'");
  }

  /**
   * Nulls all nine fields so the holder stops referencing the inflated views.
   */
  @Override public void unbind(T target) {
    target.itemNewHomeStaySdv = null;
    target.itemNewHomeCateTagTv = null;
    target.itemNewHomeStayPriceTv = null;
    target.itemNewHomeVehicleScorePrb = null;
    target.itemNewHomeVehicleReplyCountTv = null;
    target.itemNewHomeStayPriceLl = null;
    target.itemNewHomeStayAvatarSdv = null;
    target.itemNewHomeStayTitleTv = null;
    target.itemNewHomeStayContentTv = null;
  }
}
