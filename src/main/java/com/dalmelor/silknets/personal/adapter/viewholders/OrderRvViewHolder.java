/*
 * Row holder for an order list that wraps a caller-chosen layout inside a fixed outer order
 * layout. The constructor hands item_order_info_unpay to BaseViewHolder and then inflates layoutId
 * into the content RelativeLayout. ButterKnife fills that RelativeLayout's field in initView.
 * bindData leaves the row as it is.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class OrderRvViewHolder<PersonalOrderBean> extends BaseViewHolder {
    @Bind(R.id.item_order_info_avatar_sdv)
    SimpleDraweeView itemOrderInfoAvatarSdv;
    @Bind(R.id.item_order_info_status_tv)
    TextView itemOrderInfoStatusTv;
    @Bind(R.id.item_order_info_username_tv)
    TextView itemOrderInfoUsernameTv;
    @Bind(R.id.item_order_info_trip_sdv)
    SimpleDraweeView itemOrderInfoTripSdv;
    @Bind(R.id.item_order_info_price_tv)
    TextView itemOrderInfoPriceTv;
    @Bind(R.id.item_order_info_name_tv)
    TextView itemOrderInfoNameTv;
    @Bind(R.id.item_order_info_type_tv)
    TextView itemOrderInfoTypeTv;
    @Bind(R.id.item_order_info_phone_tv)
    TextView itemOrderInfoPhoneTv;
    @Bind(R.id.item_order_info_content_layout)
    RelativeLayout itemOrderInfoContentLayout;

    /**
     * layoutId never reaches super, so the outer layout is always item_order_info_unpay.
     * itemOrderInfoContentLayout is read right after super returns, so it must already be bound by
     * then.
     */
    public OrderRvViewHolder(Context mContext, ViewGroup root, @NonNull  int layoutId) {
        super(mContext, root, R.layout.item_order_info_unpay);
        itemOrderInfoContentLayout.addView(LayoutInflater.from(mContext).inflate(layoutId, root, false));
    }



    /**
     * The type parameter named PersonalOrderBean hides the bean class, so the bean type is written
     * with its full package name here.
     */
    @Override
    public void bindData(com.dalmelor.silknets.personal.bean.PersonalOrderBean mData) {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this, itemView);
    }
}
