/*
 * Shows a list of trip enquiry beans as RecyclerView rows and opens
 * PriceConsultationDetailActivity when a row is tapped. Each row shows the destination's first
 * image, the title, the day count and route, the number of guide responses and a status label.
 * tripEnquiryBeanList is read by getItemCount, onBindViewHolder and getStatusType, so an adapter
 * position indexes straight into it. setTripEnquiryBeans swaps that list and redraws every row.
 * onCreateViewHolder inflates item_trip_enquiry, and the holder fills its fields through
 * ButterKnife.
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
import com.dalmelor.silknets.travel.bean.TripEnquiryBean;

import java.util.List;

public class TripEnquiryAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to start the detail activity from a click.
     */
    Context mContext;
    /**
     * Stored as passed, without copying. It must not be null, because getItemCount calls size on
     * it.
     */
    List<TripEnquiryBean> tripEnquiryBeanList;

    public TripEnquiryAdapter(Context context, List<TripEnquiryBean> tripEnquiryBeanList) {
        this.mContext = context;
        this.tripEnquiryBeanList = tripEnquiryBeanList;
    }

    /**
     * Replaces the list reference, then notifyDataSetChanged makes every visible row rebind from
     * the new list.
     */
    public void setTripEnquiryBeans(List<TripEnquiryBean> tripEnquiryBeanList) {
        this.tripEnquiryBeanList = tripEnquiryBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripEnquiryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trip_enquiry, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so that the click listener below captures this row's bean, and a tap opens this
        // bean's id. getDestination must not return null, because it is dereferenced here and on
        // the route line.
        final TripEnquiryBean tripEnquiryBean = tripEnquiryBeanList.get(position);
        TripEnquiryViewHolder tripEnquiryViewHolder = (TripEnquiryViewHolder) holder;
        // The cover image is set only when URLs exist; otherwise it is cleared, so a recycled
        // holder does not keep the previous row's image.
        if(ListUtils.NotEmpty(tripEnquiryBean.getDestination().getImageUrls())){
            tripEnquiryViewHolder.itemTripEnquiryIv.setImageURI(Uri.parse(tripEnquiryBean.getDestination().getImageUrls().get(0)));
        }else{
            tripEnquiryViewHolder.itemTripEnquiryIv.setImageURI((Uri) null);
        }
        tripEnquiryViewHolder.tripEnquiryTitleTv.setText(tripEnquiryBean.getTitle());
        // Days 5 with a destination cnTitle of "X" gives "5天 | 路线：X".
        tripEnquiryViewHolder.tripEnquiryDayTv.setText(tripEnquiryBean.getDays()+"天 | 路线："+tripEnquiryBean.getDestination().getCnTitle());
        // A responseNum of 3 gives "已有3个导游响应".
        tripEnquiryViewHolder.tripEnquiryDetailTv.setText("已有"+tripEnquiryBean.getResponseNum()+"个导游响应");
        tripEnquiryViewHolder.tripEnquiryStatusTv.setText(getStatusType(position));
        // A new listener is set on every bind and replaces the old one, so a recycled holder opens
        // the bean it currently shows.
        tripEnquiryViewHolder.itemTripEnquiryRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PriceConsultationDetailActivity.class);
                // 17 here, while TripRewardAdapter sends 18 under the same key to the same
                // activity.
                intent.putExtra("issues_detail_type_key", 17);
                intent.putExtra("post_id_key", tripEnquiryBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the bean by position again and maps status codes 0 to 3 onto the four labels. Any
     * other code, for example 4, falls through the switch and returns the empty string, which
     * leaves the status text blank.
     */
    private String getStatusType(int position){
        int status = tripEnquiryBeanList.get(position).getStatus();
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
        // An empty list gives no rows.
        return tripEnquiryBeanList.size();
    }

    /**
     * The fields are not private, so that the ButterKnife binder can assign them directly.
     */
    class TripEnquiryViewHolder extends RecyclerView.ViewHolder{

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

        public TripEnquiryViewHolder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder touches any field; otherwise all the fields are
            // still null.
            ButterKnife.bind(this, itemView);
        }
    }
}
