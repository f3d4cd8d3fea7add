/*
 * Shows the service details of a refunded order and lets the user contact the other party.
 * bindData chooses seller or buyer details from the bean's role and fills the contact name, phone,
 * appointment date and the optional start and completion times. It then attaches listeners that
 * dial that phone number or open a chat with that person.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.im.chatkit.activity.LCIMConversationActivity;
import com.dalmelor.silknets.im.chatkit.utils.LCIMConstants;
import com.dalmelor.silknets.personal.bean.PersonalOrderBean;

public class RefundServiceDetailVH extends RecyclerView.ViewHolder {



    TextView itemRefundConfirmTimeTv;
    TextView itemRefundStartTimeTv;
    TextView itemRefundServiceDetailPhoneTv;
    TextView itemRefundServiceDetailDateTv;
    TextView itemRefundServiceDetailTypeTv;
    RelativeLayout itemRefundServiceSellerRl;
    RelativeLayout itemRefundStartTimeRl;
    RelativeLayout itemRefundConfirmTimeRl;


    private Context mContext;

    /**
     * initView runs before mContext is set, which works because it only uses itemView; bindData
     * needs the Context.
     */
    public RefundServiceDetailVH(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_refund_service_detail, null));
        initView();
        mContext = context;
    }


   /**
    * Role 2 shows and contacts the seller, any other value the buyer. role is final so the
    * listeners below can capture it.
    */
   public void bindData(final PersonalOrderBean personalOrderBean){
       final int role = personalOrderBean.getRole();
       if (2==role){
           itemRefundServiceDetailPhoneTv.setText(String.format(mContext.getResources().getString(R.string.order_guide_phone),personalOrderBean.getOrderExt().getSellerPhoneNumber()));
           itemRefundServiceDetailTypeTv.setText("联系人:  " + personalOrderBean.getOrderExt().getSellerNickname());
       }else {
           itemRefundServiceDetailPhoneTv.setText(String.format(mContext.getResources().getString(R.string.order_guide_phone),personalOrderBean.getOrderExt().getBuyerPhoneNumber()));
           itemRefundServiceDetailTypeTv.setText("联系人:  " + personalOrderBean.getOrderExt().getBuyerNickname());
       }
       // The appointment date is always formatted from the start time with getYMDTime, even when
       // the start-time row below is hidden because that value is empty.
       itemRefundServiceDetailDateTv.setText("预约日期:  " + DateUtils.getYMDTime(DateUtils.getTimeStampUTC(personalOrderBean.getOrderExt().getStartTime())));
       // Each optional row is hidden when its time string is empty and shown again otherwise, so a
       // recycled row matches the current order.
       if (StringUtils.isEmpty(personalOrderBean.getSellerApplyFinishTime())) {
           itemRefundConfirmTimeRl.setVisibility(View.GONE);
       } else {
           itemRefundConfirmTimeRl.setVisibility(View.VISIBLE);
           itemRefundConfirmTimeTv.setText("服务完成时间:  " + DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(personalOrderBean.getSellerApplyFinishTime())));
       }
       if (StringUtils.isEmpty(personalOrderBean.getOrderExt().getStartTime())) {
           itemRefundStartTimeRl.setVisibility(View.GONE);
       } else {
           itemRefundStartTimeRl.setVisibility(View.VISIBLE);
           itemRefundStartTimeTv.setText("服务开始时间:  " + DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(personalOrderBean.getOrderExt().getStartTime())));
       }



       // ACTION_DIAL opens the dialer with the number filled in and does not place the call; the
       // tel: URI uses the same role choice as the text above.
       itemRefundServiceDetailPhoneTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(Intent.ACTION_DIAL);
               Uri data;
               if (role==2){
                   data = Uri.parse("tel:" + personalOrderBean.getOrderExt().getSellerPhoneNumber());
               }else {
                   data= Uri.parse("tel:" + personalOrderBean.getOrderExt().getBuyerPhoneNumber());
               }
               intent.setData(data);
               mContext.startActivity(intent);
           }
       });
       // The chat screen receives peer id, nickname and avatar URL under LCIMConstants keys, all
       // taken from the seller for role 2 and from the buyer otherwise.
       itemRefundServiceSellerRl.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               Intent intent = new Intent(mContext, LCIMConversationActivity.class);
               Bundle bundle = new Bundle();
               bundle.putString(LCIMConstants.PEER_ID, role==2?personalOrderBean.getOrderExt().getSellerId():personalOrderBean.getOrderExt().getBuyerId());
               bundle.putString(LCIMConstants.PEER_USERNAME, role==2?personalOrderBean.getOrderExt().getSellerNickname():personalOrderBean.getOrderExt().getBuyerNickname());
               bundle.putString(LCIMConstants.PEER_USERURL,role==2?personalOrderBean.getOrderExt().getSellerAvatar():personalOrderBean.getOrderExt().getBuyerAvatar());
               intent.putExtras(bundle);
               mContext.startActivity(intent);
           }
       });

   }




    /**
     * Only looks up views; no listeners are set here, since both are attached in bindData with the
     * bound order.
     */
    public void initView() {
        itemRefundStartTimeRl = itemView.findViewById(R.id.item_refund_start_time_rl);
        itemRefundConfirmTimeRl = itemView.findViewById(R.id.item_refund_confirm_time_rl);
        itemRefundServiceSellerRl = itemView.findViewById(R.id.item_refund_service_seller_rl);

        itemRefundConfirmTimeTv = itemView.findViewById(R.id.item_refund_confirm_time_tv);
        itemRefundStartTimeTv = itemView.findViewById(R.id.item_refund_start_time_tv);
        itemRefundServiceDetailDateTv = itemView.findViewById(R.id.item_refund_service_detail_date_tv);
        itemRefundServiceDetailPhoneTv = itemView.findViewById(R.id.item_refund_service_detail_phone_tv);
        itemRefundServiceDetailTypeTv = itemView.findViewById(R.id.item_refund_service_detail_type_tv);


    }
}
