/*
 * One refund record on an order, as read back from the server: the refund type, the reason and
 * remarks, and when it was applied for and handled. Every field is read-only here, so values
 * arrive only through deserialization.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 订单的一条退款记录
 */
public class OrderRefundsBean implements Serializable {
    /**
     * Only the two codes 1 and 2 are documented; other values are kept as they stand.
     */
    private int type;               //退款类型 1:普通退款 2:全额退款
    private String reason;          //退款原因
    private String remarks;         //退款说明
    private String createTime;      //申请时间
    private String updateTime;      //处理时间

    public int getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
