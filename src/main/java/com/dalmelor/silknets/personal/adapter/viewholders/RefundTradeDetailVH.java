/*
 * Builds a list row showing an order's number, creation time and optional remarks for a refund
 * order detail screen. The constructor inflates the layout and looks up its views through
 * initView, and bindData then fills them from a PersonalOrderBean, so bindData depends on those
 * lookups having run first.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.personal.bean.PersonalOrderBean;

/**
 * 退款订单详情
 */

public class RefundTradeDetailVH extends RecyclerView.ViewHolder {

     TextView itemRefundHeaderTimeTv,//申请退款的时间
            itemOrderDetailNumberTv,//订单编号
            itemOrderDetailTimeTv;//下单时间

     View item_order_cancel_reason_line;

     private RelativeLayout itemOrderRemarksRl;
     private TextView itemOrderRemarksTv;//订单备注



    public RefundTradeDetailVH(Context context) {
        // Inflating with a null parent means the layout params on the XML root are not resolved
        // against a RecyclerView parent.
        super(LayoutInflater.from(context).inflate(R.layout.item_order_trade_detail, null));

        initView();

    }




    public void bindData(PersonalOrderBean orderBean){

        itemOrderDetailNumberTv.setText("订单编号:  " + orderBean.getOrderno());
        //下单时间，显示的是下单时间
        itemOrderDetailTimeTv.setText("下单时间:  " + DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(orderBean.getCreateTime())));


        // Both branches set visibility because a recycled holder keeps whatever state its previous
        // bind left; when StringUtils.isEmpty reports the remarks empty, the whole remarks row is
        // hidden, not just its text.
        if (StringUtils.isEmpty(orderBean.getRemarks())) {
            itemOrderRemarksRl.setVisibility(View.GONE);
        } else {
            itemOrderRemarksRl.setVisibility(View.VISIBLE);
            itemOrderRemarksTv.setText(orderBean.getRemarks());
        }

    }




    /**
     * Resolves all six view fields once against itemView; until this runs they are null, so it
     * must come before any bindData call.
     */
    public void initView(){
        itemRefundHeaderTimeTv = ButterKnife.findById(itemView, R.id.item_refund_header_time_tv);
        itemOrderDetailNumberTv = ButterKnife.findById(itemView, R.id.item_order_detail_number_tv);
        itemOrderDetailTimeTv = ButterKnife.findById(itemView, R.id.item_order_detail_time_tv);
        item_order_cancel_reason_line = ButterKnife.findById(itemView, R.id.item_order_cancel_reason_line);
        itemOrderRemarksRl = ButterKnife.findById(itemView, R.id.item_order_remarks_rl);
        itemOrderRemarksTv = ButterKnife.findById(itemView, R.id.item_order_remarks_tv);
    }


}
