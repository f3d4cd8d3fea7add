/*
 * Lays out an order's refund page as a short RecyclerView of sections: a header, an optional
 * countdown, and refund, service and trade details. The constructor picks the seller or buyer
 * status according to role and stores it on the order. getItemCount and getItemViewType then both
 * branch on that status and role to decide how many rows exist and which section each position
 * shows. onBindViewHolder hands each holder the part of the order it needs.
 */
package com.dalmelor.silknets.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalmelor.silknets.personal.adapter.viewholders.RefundCDTVH;
import com.dalmelor.silknets.personal.adapter.viewholders.RefundDetailVH;
import com.dalmelor.silknets.personal.adapter.viewholders.RefundHeaderVH;
import com.dalmelor.silknets.personal.adapter.viewholders.RefundServiceDetailVH;
import com.dalmelor.silknets.personal.adapter.viewholders.RefundTradeDetailVH;
import com.dalmelor.silknets.personal.bean.OrderDetailBean;

public class OrderRefundAdatper extends RecyclerView.Adapter {
    private Context mContext;
    private OrderDetailBean orderInfo;
    /**
     * Stays -1 only until the constructor replaces it with a role-specific status.
     */
    int status = -1;
    int role;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_COUNTDOWN = 1;
    private static final int VIEW_TYPE_REFUNDDETAIL = 2;
    private static final int VIEW_TYPE_SERVICEDETAIL = 3;
    private static final int VIEW_TYPE_TRADEDETAIL = 4;

    public OrderRefundAdatper(Context mContext, OrderDetailBean orderInfo, int role) {
        this.mContext = mContext;
        this.orderInfo = orderInfo;
        // Role 1 reads the seller status and any other role reads the buyer status. setStatus
        // writes the choice back, so the order object handed to holders carries it as its status.
        if (role == 1){
            status = this.orderInfo.getOrder().getSellerStatus();
        }else{
            status = this.orderInfo.getOrder().getBuyerStatus();
        }
        this.orderInfo.getOrder().setStatus(status);
        this.role = role;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case VIEW_TYPE_HEADER:
                holder = new RefundHeaderVH(mContext);
                break;
            case VIEW_TYPE_COUNTDOWN:
                holder = new RefundCDTVH(mContext);
                break;
            case VIEW_TYPE_REFUNDDETAIL:
                holder = new RefundDetailVH(mContext);
                break;
            case VIEW_TYPE_SERVICEDETAIL:
                holder = new RefundServiceDetailVH(mContext);
                break;
            default:
                holder = new RefundTradeDetailVH(mContext);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The countdown row takes its status from the order's own getRole, not from the adapter's
        // role field.
        int type = getItemViewType(position);
        switch (type){
            case VIEW_TYPE_HEADER:
                ((RefundHeaderVH)holder).bindData(orderInfo.getOrder(), role);
                break;
            case VIEW_TYPE_COUNTDOWN:
                ((RefundCDTVH)holder).bindData(orderInfo.getOrder().getRemainSeconds(),
                        orderInfo.getOrder().getRole()==1?orderInfo.getOrder().getSellerStatus():orderInfo.getOrder().getBuyerStatus(),
                        orderInfo.getOrder().getRole());
                break;
            case VIEW_TYPE_REFUNDDETAIL:
                ((RefundDetailVH)holder).bindData(orderInfo);
                break;
            case VIEW_TYPE_SERVICEDETAIL:
                ((RefundServiceDetailVH)holder).bindData(orderInfo.getOrder());
                break;
            case VIEW_TYPE_TRADEDETAIL:
                ((RefundTradeDetailVH)holder).bindData(orderInfo.getOrder());
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A recycled countdown row stops its timer; it starts a new one when bound again.
        if (holder instanceof RefundCDTVH) {
            ((RefundCDTVH) holder).cancelTimer();
        }
    }

    @Override
    public int getItemCount() {
        // Four rows when a countdown is shown: role 1 with status 4, 6 or 9, or other roles with
        // status 1, 9 or 10. Otherwise three rows. Role 1 with status 2 still gets a countdown at
        // position 1 but keeps three rows: header, countdown, trade detail.
        int item = 3;
        if (role == 1){
            if (status == 4 ||
                    status == 6 ||
                    status == 9){
                item = 4;
            }
        }else if (status == 1 ||
                status == 9 ||
                status == 10){
            item = 4;
        }
        return item;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 1 and 2 fall back to refund detail when no branch below matches. Position 3
        // and beyond are trade detail.
        int type = VIEW_TYPE_REFUNDDETAIL;
        switch (position){
            case 0:
                type = VIEW_TYPE_HEADER;
                break;
            case 1:
                if (role == 1){
                    // Role 1: statuses 4, 6, 9 and 2 give a countdown, 10, 11 and 12 fall through
                    // to refund detail, and every other status gives service detail. Example:
                    // status 11 gives header, refund detail, trade detail.
                    if (status == 4 || status == 6 || status == 9 || status == 2){
                        type = VIEW_TYPE_COUNTDOWN;
                    } else if (status != 9 && status != 10 && status != 11 && status != 12 && status != 6){
                        type = VIEW_TYPE_SERVICEDETAIL;
                    }
                }else {
                    // Other roles: statuses 1, 9 and 10 give a countdown, 11, 12 and 13 fall to
                    // refund detail, and the rest give service detail.
                    if (status == 1 || status == 9 || status == 10){
                        type = VIEW_TYPE_COUNTDOWN;
                    } else if (status != 9 && status != 10 && status != 11 && status != 12 && status != 13){
                        type = VIEW_TYPE_SERVICEDETAIL;
                    }
                }
                break;
            case 2:
                if (role == 1) {
                    // Role 1 statuses without a countdown show trade detail here. Of 4, 6 and 9,
                    // only 4 passes the second test and shows service detail, while 6 and 9 show
                    // refund detail. Example: status 4 gives header, countdown, service detail,
                    // trade detail.
                    if (status != 4 && status != 6 && status != 9) {
                        type = VIEW_TYPE_TRADEDETAIL;
                    } else if (status != 9 && status != 10 && status != 11 && status != 12 && status != 6) {
                        type = VIEW_TYPE_SERVICEDETAIL;
                    }
                } else {
                    // Among 1, 9 and 10, only status 1 reaches service detail, and 9 and 10 show
                    // refund detail. Example: status 9 gives header, countdown, refund detail,
                    // trade detail.
                    if (status != 1 && status != 9 && status != 10) {
                        type = VIEW_TYPE_TRADEDETAIL;
                    } else if (status != 9 && status != 10 && status != 11 && status != 12 && status != 13) {
                        type = VIEW_TYPE_SERVICEDETAIL;
                    }
                }
                break;
            default:
                type = VIEW_TYPE_TRADEDETAIL;
                break;
        }
        return type;
    }


}
