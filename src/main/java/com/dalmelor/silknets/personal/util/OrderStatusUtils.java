/*
 * Maps numeric order codes to display labels: order status by role, order type, and refund type.
 * Labels come partly from string resources and partly from literal strings. Every method starts
 * from an empty string and returns it for any code that has no case, so callers get "" rather than
 * null. The status numbering differs by role, so one code can give different labels.
 */
package com.dalmelor.silknets.personal.util;

import android.content.Context;

import com.dalmelor.silknets.R;

/**
 * Description: 分角色显示中订单状态
 */
public class OrderStatusUtils {

    /**
     * Role 1 uses the first table with codes 1–12, and any other role uses the second with codes
     * 1–13. For example, oStatus 5 yields "支付完成" for role 1 but the order_status_finish string for
     * any other role.
     */
    public static String getStatusTxt(Context mContext, int oStatus,int role) {
        // Stays empty when oStatus has no case in the chosen table, for example 0, or 13 when role
        // is 1.
        String statusStr = "";
        if (role==1){
            switch (oStatus){
                case 1:
                    statusStr = mContext.getString(R.string.order_status_finish);
                    break;
                case 2:
                    statusStr = "已取消";
                    break;
                case 3:
                    statusStr = "平台介入";
                    break;
                case 4:
                    statusStr = mContext.getString(R.string.order_status_tobepaid);
                    break;
                case 5:
                    statusStr = "支付完成";
                    break;
                case 6:
                    statusStr = mContext.getString(R.string.order_status_apply_for_refund);
                    break;
                case 7:
                    statusStr = "等待对方确认";
                    break;
                case 8:
                    statusStr = mContext.getString(R.string.order_status_wait_for_service);
                    break;
                // Codes 7 and 9 give the same label in this table, so the text alone cannot tell
                // them apart.
                case 9:
                    statusStr = "等待对方确认";
                    break;
                case 10:
                    statusStr = "退款完成";
                    break;
                case 11:
                    statusStr = "全额退款被拒";
                    break;
                case 12:
                    statusStr = mContext.getString(R.string.order_status_refunding);
                    break;
            }

        } else {
            // This table's codes are shifted from role 1: 1 is to-be-paid here, and "待评价" (4) and
            // "服务确认" (8) exist only in this table.
            switch (oStatus){
                case 1:
                    statusStr = mContext.getString(R.string.order_status_tobepaid);
                    break;
                case 2:
                    statusStr = "支付完成";
                    break;
                case 3:
                    statusStr = mContext.getString(R.string.order_status_wait_for_travel);
                    break;
                case 4:
                    statusStr = "待评价";
                    break;
                case 5:
                    statusStr = mContext.getString(R.string.order_status_finish);
                    break;
                case 6:
                    statusStr = "已取消";
                    break;
                case 7:
                    statusStr = "平台介入";
                    break;
                case 8:
                    statusStr = "服务确认";
                    break;
                case 9:
                    statusStr = mContext.getString(R.string.order_status_apply_for_refund);
                    break;
                case 10:
                    statusStr = "等待对方确认";
                    break;
                case 11:
                    statusStr = "退款完成";
                    break;
                case 12:
                    statusStr = "全额退款被拒";
                    break;
                case 13:
                    statusStr = mContext.getString(R.string.order_status_refunding);
                    break;

            }

        }

        return statusStr;

    }

    /**
     * Each known type formats order_type_format with one type-name string as its single argument.
     * Types outside 1–6 return "".
     */
    public static String getTypeTxt(Context mContext, int type) {
        String typeStr = "";
        switch (type) {
            case 1:
                typeStr = String.format(mContext.getResources().getString(R.string.order_type_format), mContext.getResources().getString(R.string.order_type_guide));
                break;
            case 2:
                typeStr = String.format(mContext.getResources().getString(R.string.order_type_format), mContext.getResources().getString(R.string.order_type_homestay));

                break;
            case 3:
                typeStr = String.format(mContext.getResources().getString(R.string.order_type_format), mContext.getResources().getString(R.string.order_type_car));

                break;
            case 4:
                typeStr = String.format(mContext.getResources().getString(R.string.order_type_format), mContext.getResources().getString(R.string.order_type_food));

                break;
            case 5:
                typeStr = String.format(mContext.getResources().getString(R.string.order_type_format), mContext.getResources().getString(R.string.order_type_inquiry));

                break;
            case 6:
                typeStr = String.format(mContext.getResources().getString(R.string.order_type_format), mContext.getResources().getString(R.string.order_type_reward));

                break;

        }

        return typeStr;
    }

    /**
     * 退款类型
     */
    public static String getRefundTypeTxt(Context mContext,int type) {
        // Codes 1 and 3 both give the order_refund_normal text, and 2 and 4 both give
        // order_refund_all_amount, each put into order_refund_type_format. Any other code returns
        // "".
        String refundTypeStr = "";
        switch(type){
            case 1:
                refundTypeStr = String.format(mContext.getString(R.string.order_refund_type_format),mContext.getString(R.string.order_refund_normal));
                break;
            case 2:
                refundTypeStr = String.format(mContext.getString(R.string.order_refund_type_format),mContext.getString(R.string.order_refund_all_amount));
                break;
            case 3:
                refundTypeStr = String.format(mContext.getString(R.string.order_refund_type_format),mContext.getString(R.string.order_refund_normal));
                break;
            case 4:
                refundTypeStr = String.format(mContext.getString(R.string.order_refund_type_format),mContext.getString(R.string.order_refund_all_amount));
                break;
        }
        return refundTypeStr;
    }

}
