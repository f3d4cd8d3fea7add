/*
 * Wires TripBuyerRewardListActivity's annotated fields to views in its layout and sends taps on
 * the back layout to its onClick. bind looks up each required view by id, casts it to the field's
 * type and stores it on the target; unbind later clears those fields. ButterKnife.bind in the
 * activity's onCreate runs bind, so every id here must exist in the bound layout.
 */
package com.dalmelor.silknets.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class TripBuyerRewardListActivity$$ViewBinder<T extends TripBuyerRewardListActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView/castView pair fails with its quoted description, such as field
   * 'txtTitleContent', if the id is absent or the view has another type. Renaming a field or a
   * layout id therefore means changing the activity annotation and this string together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_trip_buyer_reward_list_iv, "field 'itemTripBuyerRewardListIv'");
    target.itemTripBuyerRewardListIv = finder.castView(view, R.id.item_trip_buyer_reward_list_iv, "field 'itemTripBuyerRewardListIv'");
    view = finder.findRequiredView(source, R.id.item_trip_buyer_reward_list_gender_iv, "field 'itemTripBuyerRewardListGenderIv'");
    target.itemTripBuyerRewardListGenderIv = finder.castView(view, R.id.item_trip_buyer_reward_list_gender_iv, "field 'itemTripBuyerRewardListGenderIv'");
    view = finder.findRequiredView(source, R.id.item_trip_buyer_reward_list_head_rl, "field 'itemTripBuyerRewardListHeadRl'");
    target.itemTripBuyerRewardListHeadRl = finder.castView(view, R.id.item_trip_buyer_reward_list_head_rl, "field 'itemTripBuyerRewardListHeadRl'");
    view = finder.findRequiredView(source, R.id.item_trip_buyer_reward_list_name_tv, "field 'itemTripBuyerRewardListNameTv'");
    target.itemTripBuyerRewardListNameTv = finder.castView(view, R.id.item_trip_buyer_reward_list_name_tv, "field 'itemTripBuyerRewardListNameTv'");
    view = finder.findRequiredView(source, R.id.personal_trip_buyer_reward_list_rv, "field 'personalTripBuyerRewardListRv'");
    target.personalTripBuyerRewardListRv = finder.castView(view, R.id.personal_trip_buyer_reward_list_rv, "field 'personalTripBuyerRewardListRv'");
    view = finder.findRequiredView(source, R.id.personal_trip_buyer_reward_list_srl, "field 'personalTripBuyerRewardListSrl'");
    target.personalTripBuyerRewardListSrl = finder.castView(view, R.id.personal_trip_buyer_reward_list_srl, "field 'personalTripBuyerRewardListSrl'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    // The back layout gets no field; it only receives a DebouncingOnClickListener that passes the
    // clicked view to target.onClick, matching the id in the activity's @OnClick.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven view fields are nulled; the click listener set on the back layout stays
   * attached.
   */
  @Override public void unbind(T target) {
    target.itemTripBuyerRewardListIv = null;
    target.itemTripBuyerRewardListGenderIv = null;
    target.itemTripBuyerRewardListHeadRl = null;
    target.itemTripBuyerRewardListNameTv = null;
    target.personalTripBuyerRewardListRv = null;
    target.personalTripBuyerRewardListSrl = null;
    target.txtTitleContent = null;
  }
}
