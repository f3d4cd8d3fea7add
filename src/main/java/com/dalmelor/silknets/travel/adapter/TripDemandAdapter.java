/*
 * Lists TripDemandBean entries in a RecyclerView, showing each poster's icon, gender mark,
 * nickname, demand title and a waiting count. isEnquiry is fixed at construction. It picks which
 * of two count captions is shown and is passed on when a row is tapped. A tap opens
 * TripBuyerRewardListActivity with the poster's user id, icon URL, gender and nickname as extras,
 * together with isEnquiry.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.activity.TripBuyerRewardListActivity;
import com.dalmelor.silknets.travel.bean.TripDemandBean;

import java.util.List;

public class TripDemandAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<TripDemandBean> tripDemandBeanList;

    /**
     * Chooses the count caption in onBindViewHolder and is sent as the isEnquiry extra; nothing in
     * this class reassigns it.
     */
    boolean isEnquiry;


    public TripDemandAdapter(Context context, List<TripDemandBean> tripDemandBeanList, boolean isEnquiry) {
        mContext = context;
        this.tripDemandBeanList = tripDemandBeanList;
        this.isEnquiry = isEnquiry;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripDemandViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trip_demand, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TripDemandBean tripDemandBean = tripDemandBeanList.get(position);
        TripDemandViewHolder viewHolder = (TripDemandViewHolder) holder;

        // Every call on getUserInfo assumes it is non-null. An empty icon URL clears a recycled
        // holder's old image.
        if (StringUtils.NotEmpty(tripDemandBean.getUserInfo().getIconUrl())) {
            viewHolder.itemTripDemandIv.setImageURI(Uri.parse(tripDemandBean.getUserInfo().getIconUrl()));
        } else {
            viewHolder.itemTripDemandIv.setImageURI((Uri) null);
        }
        // The title and nickname are set as given, so a null from the bean shows as empty text.
        viewHolder.itemTripDemandTitleTv.setText(tripDemandBean.getTitle());
        viewHolder.itemTripDemandNameTv.setText(tripDemandBean.getUserInfo().getNickname());
        // The count is placed in front of one of two fixed captions. For example, a count of 2
        // gives 2 followed by the first caption when isEnquiry is true, and 2 followed by the
        // second caption otherwise.
        if (isEnquiry) {
            viewHolder.itemTripDemandGuideNumberTv.setText(tripDemandBean.getCount() + "个询价等待导游响应");
        } else {
            viewHolder.itemTripDemandGuideNumberTv.setText(tripDemandBean.getCount() + "个悬赏等待导游响应");
        }
        // A gender of 1 picks ic_localguide_gener_man; every other value, including 0 or any
        // unknown code, picks ic_localguide_gener_woman.
        switch (tripDemandBean.getUserInfo().getGender()) {
            case 1:
                viewHolder.itemTripDemandGenderIv.setImageResource(R.mipmap.ic_localguide_gener_man);
                break;
            default:
                viewHolder.itemTripDemandGenderIv.setImageResource(R.mipmap.ic_localguide_gener_woman);
                break;
        }
        // The listener captures this position's bean, so the extras always come from the bean
        // bound last to this row.
        viewHolder.itemTripDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TripBuyerRewardListActivity.class);
                // These plain-string keys must be read by the target activity under the same
                // names, with the types that the getters and isEnquiry supply.
                intent.putExtra("userId", tripDemandBean.getUserInfo().getUserId());
                intent.putExtra("iconUrl", tripDemandBean.getUserInfo().getIconUrl());
                intent.putExtra("gender", tripDemandBean.getUserInfo().getGender());
                intent.putExtra("nickname", tripDemandBean.getUserInfo().getNickname());
                intent.putExtra("isEnquiry", isEnquiry);

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the caller's list, read on each call.
        return tripDemandBeanList.size();
    }

    static class TripDemandViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_trip_demand_iv)
        SimpleDraweeView itemTripDemandIv;
        @Bind(R.id.item_trip_demand_gender_iv)
        ImageView itemTripDemandGenderIv;
        @Bind(R.id.item_trip_demand_head_rl)
        RelativeLayout itemTripDemandHeadRl;
        @Bind(R.id.item_trip_demand_title_tv)
        TextView itemTripDemandTitleTv;
        @Bind(R.id.item_trip_demand_name_tv)
        TextView itemTripDemandNameTv;
        @Bind(R.id.item_trip_demand_guide_number_tv)
        TextView itemTripDemandGuideNumberTv;
        @Bind(R.id.item_trip_demand)
        RelativeLayout itemTripDemand;

        TripDemandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
