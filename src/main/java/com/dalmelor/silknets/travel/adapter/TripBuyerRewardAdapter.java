/*
 * Shows a list of TripBuyerRewardBean items in a RecyclerView, one row per bean, and reports a tap
 * on a row through RewardRefreshCallBack. The caller owns the list: the adapter keeps the
 * reference and reads its size and items on every call. onCreateViewHolder inflates the same row
 * layout for every view type. onBindViewHolder then fills the image, title, days line and response
 * count from the bean at that position, and sets the row's click listener.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.bean.TripBuyerRewardBean;
import com.dalmelor.silknets.travel.interfaces.RewardRefreshCallBack;

import java.util.List;

public class TripBuyerRewardAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<TripBuyerRewardBean> tripBuyerRewardBeanList;
    boolean isEnquiry;
    /**
     * Called with the bean's id when a row is tapped, so it must be set before any row can be
     * clicked.
     */
    RewardRefreshCallBack rewardRefreshCallBack;

    public TripBuyerRewardAdapter(Context context, List<TripBuyerRewardBean> tripBuyerRewardBeanList, boolean isEnquiry, RewardRefreshCallBack rewardRefreshCallBack) {
        mContext = context;
        this.tripBuyerRewardBeanList = tripBuyerRewardBeanList;
        this.isEnquiry = isEnquiry;
        this.rewardRefreshCallBack = rewardRefreshCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripBuyerRewardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trip_buyer_reward, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position comes from the RecyclerView and lies between 0 and getItemCount() - 1,
        // which is the list's size.
        final TripBuyerRewardBean tripBuyerRewardBean = tripBuyerRewardBeanList.get(position);
        TripBuyerRewardViewHolder viewHolder = (TripBuyerRewardViewHolder) holder;

        // Only the first image URL is shown. When there is no destination or no images the view
        // is cleared.
        if (tripBuyerRewardBean.getDestination() != null && ListUtils.NotEmpty(tripBuyerRewardBean.getDestination().getImageUrls())) {
            viewHolder.itemTripBuyerRewardListIv.setImageURI(Uri.parse(tripBuyerRewardBean.getDestination().getImageUrls().get(0)));
        } else {
            viewHolder.itemTripBuyerRewardListIv.setImageURI((Uri) null);
        }

        // An empty title likewise clears the text on a recycled holder.
        if (StringUtils.NotEmpty(tripBuyerRewardBean.getTitle())) {
            viewHolder.tripBuyerRewardListTitleTv.setText(tripBuyerRewardBean.getTitle());
        } else {
            viewHolder.tripBuyerRewardListTitleTv.setText("");
        }
        // The days line is set only when the destination and its getCnTitle are both present;
        // otherwise it is cleared, even if a day count exists. For example, 3 days with a
        // destination titled X gives 3, then the fixed separator text, then X.
        if (tripBuyerRewardBean.getDestination() != null && StringUtils.NotEmpty(tripBuyerRewardBean.getDestination().getCnTitle())) {
            viewHolder.tripBuyerRewardListDayTv.setText(tripBuyerRewardBean.getDays() + "天 | 目的地" + tripBuyerRewardBean.getDestination().getCnTitle());
        } else {
            viewHolder.tripBuyerRewardListDayTv.setText("");
        }
        // The response count is always shown, with no empty case, between a fixed prefix and a
        // fixed suffix.
        viewHolder.tripBuyerRewardListDetailTv.setText("已有" + tripBuyerRewardBean.getResponseNum() + "个导游响应");

        // A new listener is set on every bind and captures the bean for this position, so a
        // recycled row always reports the id of the bean bound to it last.
        viewHolder.itemTripBuyerRewardListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardRefreshCallBack.toRewardDetail(tripBuyerRewardBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tripBuyerRewardBeanList.size();
    }

    static class TripBuyerRewardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each id must exist in item_trip_buyer_reward, or binding fails in the constructor.
         */
        @Bind(R.id.item_trip_buyer_reward_list_iv)
        SimpleDraweeView itemTripBuyerRewardListIv;
        @Bind(R.id.line_trip_buyer_reward_list)
        ImageView lineTripBuyerRewardList;
        @Bind(R.id.trip_buyer_reward_list_title_tv)
        TextView tripBuyerRewardListTitleTv;
        @Bind(R.id.trip_buyer_reward_list_day_tv)
        TextView tripBuyerRewardListDayTv;
        @Bind(R.id.trip_buyer_reward_list_detail_tv)
        TextView tripBuyerRewardListDetailTv;
        @Bind(R.id.item_trip_buyer_reward_list_rl)
        RelativeLayout itemTripBuyerRewardListRl;

        TripBuyerRewardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
