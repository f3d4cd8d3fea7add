/*
 * Binds one order to a shared order card: the constructor inflates a common base layout, and
 * initView nests a caller-chosen child layout in its content frame and looks up the common views.
 * bindData fills the card with the buyer's or the seller's details depending on role, then stores
 * role, order number and status as keyed tags on the clickable container. onClick reads those tags
 * back to open BoughtOrderRefundDetailActivity for a result, so a tap works only after bindData
 * has run with a non-null bean.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.im.chatkit.ImageLoadUtils;
import com.dalmelor.silknets.personal.activity.BoughtOrderRefundDetailActivity;
import com.dalmelor.silknets.personal.util.OrderStatusUtils;

/**
 * Because the type parameter is also named PersonalOrderBean, it hides the bean class of that
 * name, so bindData writes the real class with its full package.
 */
public class OrderBaseViewHolder<PersonalOrderBean> extends BaseViewHolder implements View.OnClickListener  {

    Context mContext;

    FrameLayout itemOrderInfoContentLayout;

    RelativeLayout itemOrderInfoRl;
    TextView itemOrderInfoPhoneTv;
    TextView itemOrderInfoTypeTv;
    TextView itemOrderInfoNameTv;
    TextView itemOrderInfoPriceTv;
    SimpleDraweeView itemOrderInfoTripSdv;
    SimpleDraweeView itemOrderInfoAvatarSdv;
    TextView itemOrderInfoUsernameTv;
    TextView itemOrderInfoStatusTv;

     /**
      * Layout resource that initView nests into the content frame.
      */
     int childViewId;

    public OrderBaseViewHolder(Context context, ViewGroup parent, @NonNull int childViewId) {
        super(context, parent, R.layout.item_order_info_base);
        this.mContext = context;
        this.childViewId = childViewId;

        // initView runs only after mContext and childViewId are assigned, since it inflates
        // childViewId with mContext.
        initView();
    }

    @Override
    public void bindData(com.dalmelor.silknets.personal.bean.PersonalOrderBean beanItem) {
        if (beanItem != null){
            // Role 1 shows the buyer's avatar, name and phone with the seller-side status; any
            // other role shows the seller's details with the buyer-side status, and the chosen
            // status is the one saved under key id + 22 for onClick.
            if (beanItem.getRole() == 1){
                // getOrderExt must be non-null for every bean passed here, as it is used without a
                // check.
                ImageLoadUtils.loadUserAvatar(itemOrderInfoAvatarSdv, beanItem.getOrderExt().getBuyerAvatar());
                itemOrderInfoUsernameTv.setText(beanItem.getOrderExt().getBuyerNickname());
                itemOrderInfoPhoneTv.setText(String.format(mContext.getResources().getString(R.string.order_guide_phone), beanItem.getOrderExt().getBuyerPhoneNumber()));
                itemOrderInfoStatusTv.setText(OrderStatusUtils.getStatusTxt(mContext, beanItem.getSellerStatus(), beanItem.getRole()));
                itemOrderInfoRl.setTag(itemOrderInfoRl.getId() + 22, beanItem.getSellerStatus());
            }else {
                ImageLoadUtils.loadUserAvatar(itemOrderInfoAvatarSdv, beanItem.getOrderExt().getSellerAvatar());
                itemOrderInfoUsernameTv.setText(beanItem.getOrderExt().getSellerNickname());
                itemOrderInfoPhoneTv.setText(String.format(mContext.getResources().getString(R.string.order_guide_phone), beanItem.getOrderExt().getSellerPhoneNumber()));
                itemOrderInfoStatusTv.setText(OrderStatusUtils.getStatusTxt(mContext, beanItem.getBuyerStatus(), beanItem.getRole()));
                itemOrderInfoRl.setTag(itemOrderInfoRl.getId() + 22, beanItem.getBuyerStatus());
            }
            itemOrderInfoTripSdv.setImageURI(Uri.parse(beanItem.getOrderExt().getIntrImg()));
            // orderAmount is divided by 100 before formatting: 12345 becomes 123.45 in the
            // float_money_text pattern.
            itemOrderInfoPriceTv.setText(String.format(mContext.getString(R.string.float_money_text), beanItem.getOrderAmount() / 100f));

            itemOrderInfoNameTv.setText(beanItem.getOrderExt().getTitle());
            // Product types above 4 show a route prefix with the city name; 4 and below get their
            // label from OrderStatusUtils.
            if (beanItem.getProductType() > 4){
                itemOrderInfoTypeTv.setText("路线： " + beanItem.getOrderExt().getCityName());
            }else {
                itemOrderInfoTypeTv.setText(OrderStatusUtils.getTypeTxt(mContext, beanItem.getProductType()));
            }
            // Three tags share the container, keyed by its id (role), id + 11 (order number) and
            // id + 22 (status, set above); onClick reads them back with the same offsets, so the
            // two places must stay in step.
            itemOrderInfoRl.setTag(itemOrderInfoRl.getId(), beanItem.getRole());
            itemOrderInfoRl.setTag(itemOrderInfoRl.getId() + 11, beanItem.getOrderno());
        }
    }

    @Override
    public void initView() {

        itemOrderInfoRl = (RelativeLayout) itemView.findViewById(R.id.item_order_info_rl);

        itemOrderInfoContentLayout = (FrameLayout) itemView.findViewById(R.id.item_order_info_content_layout);
        // With a null root the child's own root layout attributes are not applied, so the
        // FrameLayout gives it default layout parameters.
        itemOrderInfoContentLayout.addView(LayoutInflater.from(mContext).inflate(childViewId, null));

        itemOrderInfoPhoneTv = (TextView) itemView.findViewById(R.id.item_order_info_phone_tv);
        itemOrderInfoTypeTv = (TextView) itemView.findViewById(R.id.item_order_info_type_tv);
        itemOrderInfoNameTv = (TextView) itemView.findViewById(R.id.item_order_info_name_tv);
        itemOrderInfoNameTv = (TextView) itemView.findViewById(R.id.item_order_info_name_tv);
        itemOrderInfoPriceTv = (TextView) itemView.findViewById(R.id.item_order_info_price_tv);
        itemOrderInfoUsernameTv = (TextView) itemView.findViewById(R.id.item_order_info_username_tv);
        itemOrderInfoStatusTv = (TextView) itemView.findViewById(R.id.item_order_info_status_tv);
        itemOrderInfoTripSdv = (SimpleDraweeView) itemView.findViewById(R.id.item_order_info_trip_sdv);
        itemOrderInfoAvatarSdv = (SimpleDraweeView) itemView.findViewById(R.id.item_order_info_avatar_sdv);

        // Only the container gets this listener, which is why onClick handles just that id.
        itemOrderInfoRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.item_order_info_rl :
                // mContext must be an Activity, since the detail screen is started for a result
                // with request code 49.
                Intent intent = new Intent(mContext, BoughtOrderRefundDetailActivity.class);
                // The casts unbox the tags: if bindData never ran with a non-null bean the tags
                // are null and the int casts throw NullPointerException; the order number tag must
                // hold a String.
                intent.putExtra("orderNo", (String) v.getTag(v.getId() + 11));
                intent.putExtra("Status", (int) v.getTag(v.getId() + 22));
                intent.putExtra("role", (int) v.getTag(v.getId()));
                ((Activity)mContext).startActivityForResult(intent, 49);
                break;

        }
    }
}
