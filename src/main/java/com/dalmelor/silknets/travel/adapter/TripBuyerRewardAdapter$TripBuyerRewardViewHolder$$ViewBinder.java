/*
 * Attaches the six view fields of a TripBuyerRewardViewHolder to the views in its row layout, and
 * detaches them again. bind looks up each id in the source through the Finder and then casts the
 * view to the type of the field it fills. unbind sets the same six fields back to null.
 * TripBuyerRewardViewHolder's constructor reaches this class through ButterKnife.bind, so the ids
 * here, the @Bind annotations on the holder and the layout must all agree.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class TripBuyerRewardAdapter$TripBuyerRewardViewHolder$$ViewBinder<T extends TripBuyerRewardAdapter.TripBuyerRewardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The label passed with each id names the target field, so a view that is missing or of the
   * wrong type is reported against that field. findRequiredView fails rather than returning null
   * when the id is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step reuses the local view: find it by id, then castView it to the declared type of the
    // field, here a SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.item_trip_buyer_reward_list_iv, "field 'itemTripBuyerRewardListIv'");
    target.itemTripBuyerRewardListIv = finder.castView(view, R.id.item_trip_buyer_reward_list_iv, "field 'itemTripBuyerRewardListIv'");
    view = finder.findRequiredView(source, R.id.line_trip_buyer_reward_list, "field 'lineTripBuyerRewardList'");
    target.lineTripBuyerRewardList = finder.castView(view, R.id.line_trip_buyer_reward_list, "field 'lineTripBuyerRewardList'");
    view = finder.findRequiredView(source, R.id.trip_buyer_reward_list_title_tv, "field 'tripBuyerRewardListTitleTv'");
    target.tripBuyerRewardListTitleTv = finder.castView(view, R.id.trip_buyer_reward_list_title_tv, "field 'tripBuyerRewardListTitleTv'");
    view = finder.findRequiredView(source, R.id.trip_buyer_reward_list_day_tv, "field 'tripBuyerRewardListDayTv'");
    target.tripBuyerRewardListDayTv = finder.castView(view, R.id.trip_buyer_reward_list_day_tv, "field 'tripBuyerRewardListDayTv'");
    view = finder.findRequiredView(source, R.id.trip_buyer_reward_list_detail_tv, "field 'tripBuyerRewardListDetailTv'");
    target.tripBuyerRewardListDetailTv = finder.castView(view, R.id.trip_buyer_reward_list_detail_tv, "field 'tripBuyerRewardListDetailTv'");
    view = finder.findRequiredView(source, R.id.item_trip_buyer_reward_list_rl, "field 'itemTripBuyerRewardListRl'");
    target.itemTripBuyerRewardListRl = finder.castView(view, R.id.item_trip_buyer_reward_list_rl, "field 'itemTripBuyerRewardListRl'");
  }

  /**
   * Clears the same fields that bind set, so the holder drops its references to the inflated
   * views.
   */
  @Override public void unbind(T target) {
    target.itemTripBuyerRewardListIv = null;
    target.lineTripBuyerRewardList = null;
    target.tripBuyerRewardListTitleTv = null;
    target.tripBuyerRewardListDayTv = null;
    target.tripBuyerRewardListDetailTv = null;
    target.itemTripBuyerRewardListRl = null;
  }
}
