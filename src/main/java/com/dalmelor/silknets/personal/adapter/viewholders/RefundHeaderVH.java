/*
 * Fills the order summary row at the top of the refund page and routes its taps. bindData draws
 * the product image, price, title and type. It shows the other party of the order, chosen by the
 * role argument, and stores ids as view tags keyed by each view's own id. The click handlers read
 * those tags back: the product row opens a trip or consultation detail screen by product type, and
 * the avatar or nickname opens LocalGuideDetailActivity.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.im.chatkit.ImageLoadUtils;
import com.dalmelor.silknets.local.activity.LocalGuideDetailActivity;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.personal.bean.PersonalOrderBean;
import com.dalmelor.silknets.personal.util.OrderStatusUtils;
import com.dalmelor.silknets.travel.activity.PriceConsultationDetailActivity;

public class RefundHeaderVH extends RecyclerView.ViewHolder implements View.OnClickListener {


    TextView itemOrderInfoPhoneTv;
    TextView itemOrderInfoTypeTv;
    TextView itemOrderInfoNameTv;
    TextView itemOrderInfoPriceTv;
    TextView itemOrderInfoStatusTv;
    TextView itemOrderInfoUsernameTv;
    SimpleDraweeView itemOrderInfoAvatarSdv;
    SimpleDraweeView itemOrderInfoTripSdv;
    RelativeLayout itemOrderInfoRl;


    Context mContext;

    public RefundHeaderVH(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_order_info_base, null));
        mContext =context;
        initView();
    }




    /**
     * Role 2 shows the seller's name, avatar, phone and the buyer status; any other value shows
     * the buyer's details and the seller status. A null bean binds nothing and leaves any earlier
     * listener in place.
     */
    public void bindData(final PersonalOrderBean personalOrderBean, final int role){

        if (personalOrderBean != null) {
            itemOrderInfoTripSdv.setImageURI(Uri.parse(personalOrderBean.getOrderExt().getIntrImg()));
            // orderAmount is divided by 100 as a float before formatting, so 12345 is shown as
            // 123.45 through the float_money_text pattern.
            itemOrderInfoPriceTv.setText(String.format(mContext.getString(R.string.float_money_text), ((float) personalOrderBean.getOrderAmount()) / 100));
            itemOrderInfoNameTv.setText(personalOrderBean.getOrderExt().getTitle());

            // Product types above 4 show a route label with the city name; 4 and below get
            // OrderStatusUtils.getTypeTxt. The click listener below splits at the same point.
            if (personalOrderBean.getProductType()>4){
                itemOrderInfoTypeTv.setText("路线： "+ personalOrderBean.getOrderExt().getCityName());
            }else {
                itemOrderInfoTypeTv.setText(OrderStatusUtils.getTypeTxt(mContext, personalOrderBean.getProductType()));

            }
            // The tag key is the view's own resource id, as keyed tags require. The click listener
            // reads it back with v.getTag(v.getId()) and casts it to String, so the product id
            // must be a String.
            itemOrderInfoRl.setTag(itemOrderInfoRl.getId(), personalOrderBean.getOrderExt().getProductId());


            if(role==2){

                itemOrderInfoUsernameTv.setText(personalOrderBean.getOrderExt().getSellerNickname());
                ImageLoadUtils.loadUserAvatar(itemOrderInfoAvatarSdv,personalOrderBean.getOrderExt().getSellerAvatar());
                // The status text is looked up with the bean's own role, not with the role
                // argument.
                itemOrderInfoStatusTv.setText(OrderStatusUtils.getStatusTxt(mContext,personalOrderBean.getBuyerStatus(),personalOrderBean.getRole()));
                itemOrderInfoPhoneTv.setText(String.format(mContext.getResources().getString(R.string.order_guide_phone),personalOrderBean.getOrderExt().getSellerPhoneNumber()));
                // onClick sends these seller-id tags as localGuideId; the buyer branch tags buyer
                // ids in the same way.
                itemOrderInfoAvatarSdv.setTag(itemOrderInfoAvatarSdv.getId(),personalOrderBean.getSellerId());

                itemOrderInfoUsernameTv.setTag(itemOrderInfoUsernameTv.getId(),personalOrderBean.getSellerId());
            }else {

                itemOrderInfoUsernameTv.setText(personalOrderBean.getOrderExt().getBuyerNickname());
                ImageLoadUtils.loadUserAvatar(itemOrderInfoAvatarSdv,personalOrderBean.getOrderExt().getBuyerAvatar());
                itemOrderInfoStatusTv.setText(OrderStatusUtils.getStatusTxt(mContext,personalOrderBean.getSellerStatus(),personalOrderBean.getRole()));
                itemOrderInfoPhoneTv.setText(String.format(mContext.getResources().getString(R.string.order_guide_phone),personalOrderBean.getOrderExt().getBuyerPhoneNumber()));

                itemOrderInfoAvatarSdv.setTag(itemOrderInfoAvatarSdv.getId(),personalOrderBean.getBuyerId());
                itemOrderInfoUsernameTv.setTag(itemOrderInfoUsernameTv.getId(),personalOrderBean.getBuyerId());
            }



            // A new listener is attached on each bind and captures this bean and role, replacing
            // the one from an earlier bind.
            itemOrderInfoRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {




                    // Types below 5 open the trip detail under "posttripid". Exactly 5 opens the
                    // consultation detail with 17 for role 2 or 19 otherwise, and types above 5
                    // use 18 or 20.
                    if (personalOrderBean.getProductType()<5){
                        Intent intents = new Intent(mContext, LocalTripDetailActivity.class);
                        intents.putExtra("posttripid", (String)v.getTag(v.getId()));
                        mContext.startActivity(intents);
                    }else if (personalOrderBean.getProductType()==5){
                        Intent intents = new Intent(mContext, PriceConsultationDetailActivity.class);
                        intents.putExtra("post_id_key",(String) v.getTag(v.getId()));
                        intents.putExtra("issues_detail_type_key", role==2?17:19);
                        mContext.startActivity(intents);
                    }
                    else {
                        Intent intents = new Intent(mContext, PriceConsultationDetailActivity.class);
                        intents.putExtra("post_id_key",(String) v.getTag(v.getId()));
                        intents.putExtra("issues_detail_type_key", role==2?18:20);
                        mContext.startActivity(intents);
                    }

                }
            });
        }
    }

    public void initView() {

        itemOrderInfoRl = itemView.findViewById(R.id.item_order_info_rl);
        itemOrderInfoPhoneTv = itemView.findViewById(R.id.item_order_info_phone_tv);
        itemOrderInfoTypeTv = itemView.findViewById(R.id.item_order_info_type_tv);
        itemOrderInfoNameTv = itemView.findViewById(R.id.item_order_info_name_tv);
        itemOrderInfoPriceTv = itemView.findViewById(R.id.item_order_info_price_tv);
        itemOrderInfoUsernameTv = itemView.findViewById(R.id.item_order_info_username_tv);
        itemOrderInfoStatusTv = itemView.findViewById(R.id.item_order_info_status_tv);
        itemOrderInfoTripSdv = itemView.findViewById(R.id.item_order_info_trip_sdv);
        itemOrderInfoAvatarSdv = itemView.findViewById(R.id.item_order_info_avatar_sdv);

        // The avatar and nickname share this holder's onClick; the product row gets its listener
        // in bindData instead.
        itemOrderInfoAvatarSdv.setOnClickListener(this);
        itemOrderInfoUsernameTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        Intent intent;
        switch(v.getId()) {

            // Both ids fall through to one branch, which casts the tag set in bindData to String;
            // before any bind the tag is null, so the extra is null.
            case R.id.item_order_info_avatar_sdv:
            case R.id.item_order_info_username_tv:

                intent = new Intent(mContext, LocalGuideDetailActivity.class);
                intent.putExtra("localGuideId",(String)v.getTag(v.getId()));
                mContext.startActivity(intent);
                break;

        }

    }
}
