/*
 * Shows trip reward beans as RecyclerView rows, using the same row layout and holder fields as the
 * trip enquiry list. Each row shows the title, the destination's first image, the day count and
 * route, the number of guide responses and a status label. Tapping a row opens
 * PriceConsultationDetailActivity with type 18 and the bean's id. tripRewardBeanList is set only
 * in the constructor and is read by getItemCount, onBindViewHolder and getStatusType by position.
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
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.travel.activity.PriceConsultationDetailActivity;
import com.dalmelor.silknets.travel.bean.TripRewardBean;

import java.util.List;

public class TripRewardAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Stored as passed. With no setter here, the rows change only if the caller changes this same
     * list object, and it must not be null, because getItemCount calls size on it.
     */
    List<TripRewardBean> tripRewardBeanList;

    public TripRewardAdapter(Context context, List<TripRewardBean> tripRewards) {
        this.mContext = context;
        this.tripRewardBeanList = tripRewards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the enquiry row layout, which is why TripRewardViewHolder binds the enquiry ids.
        return new TripRewardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trip_enquiry, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so that the click listener captures this row's bean. getDestination must not
        // return null, because it is dereferenced for both the image and the route.
        final TripRewardBean tripRewardBean = tripRewardBeanList.get(position);
        TripRewardViewHolder viewHolder = (TripRewardViewHolder)holder;
        viewHolder.tripEnquiryTitleTv.setText(tripRewardBean.getTitle());
        // With no image URLs the view is cleared, so it does not show a recycled row's image.
        if(ListUtils.NotEmpty(tripRewardBean.getDestination().getImageUrls())){
            viewHolder.itemTripEnquiryIv.setImageURI(Uri.parse(tripRewardBean.getDestination().getImageUrls().get(0)));
        }else{
            viewHolder.itemTripEnquiryIv.setImageURI((Uri) null);
        }
        // Days 3 with a cnTitle of "Y" gives "3天 | 路线：Y".
        viewHolder.tripEnquiryDayTv.setText(tripRewardBean.getDays()+"天 | 路线："+tripRewardBean.getDestination().getCnTitle());
        viewHolder.tripEnquiryDetailTv.setText("已有"+tripRewardBean.getResponseNum()+"个导游响应" );
        viewHolder.tripEnquiryStatusTv.setText(getStatusType(position));
        // Replaces any earlier listener on the recycled holder, so the tap opens the id of the
        // bean now bound.
        viewHolder.itemTripEnquiryRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PriceConsultationDetailActivity.class);
                // 18 marks a reward, while TripEnquiryAdapter passes 17 to the same activity.
                intent.putExtra("issues_detail_type_key", 18);
                intent.putExtra("post_id_key", tripRewardBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Reads the status by position again. Codes 0 to 3 map to the four labels, and any other code
     * returns the empty string.
     */
    private String getStatusType(int position){
        int status = tripRewardBeanList.get(position).getStatus();
        String statusType = "";
        switch (status){
            case 0:
                statusType = "已被删除";
                break;
            case 1:
                statusType = "新建";
                break;
            case 2:
                statusType = "已完成";
                break;
            case 3:
                statusType= "已取消";
                break;
        }
        return statusType;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return tripRewardBeanList.size();
    }

    /**
     * The fields stay non-private so the ButterKnife binder can assign them.
     */
    class TripRewardViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.item_trip_enquiry_iv)
        SimpleDraweeView itemTripEnquiryIv;
        @Bind(R.id.line_trip_enquiry)
        ImageView lineTripEnquiry;
        @Bind(R.id.trip_enquiry_title_tv)
        TextView tripEnquiryTitleTv;
        @Bind(R.id.trip_enquiry_day_tv)
        TextView tripEnquiryDayTv;
        @Bind(R.id.trip_enquiry_detail_tv)
        TextView tripEnquiryDetailTv;
        @Bind(R.id.trip_enquiry_status_tv)
        TextView tripEnquiryStatusTv;
        @Bind(R.id.item_trip_enquiry_rl)
        RelativeLayout itemTripEnquiryRl;

        public TripRewardViewHolder(View itemView) {
            super(itemView);
            // Fills every field before onBindViewHolder first uses this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
