/*
 * Collects a refund request through setters and turns it into the request form with refundMap. The
 * four int fields are always in the form. The three string fields are included only when they were
 * set to something other than null.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 申请退款时提交的内容
 */
public class OrderRefundBean implements Serializable {
    private String orderno;         //订单号
    /**
     * 0 if setType is never called, since no default is given.
     */
    private int type;               //退款类型 1:普通退款 2:全额退款
    /**
     * An amount of 12.50 yuan is sent as 1250.
     */
    private int amount;             //退款金额（分）
    private int reasonOpt;          //退款原因选项
    private String reason;          //退款原因
    private String description;     //退款说明
    private String imgs;            //凭证图片，逗号分隔

    public void setOrderNo(String orderno) {
        this.orderno = orderno;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setReasonOpt(int reasonOpt) {
        this.reasonOpt = reasonOpt;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * 提交给退款接口的表单
     */
    public HashMap<String, Object> refundMap() {
        // A new map is built on each call, so changing it does not affect this object.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderno", orderno);
        // The int fields are always present; any that were never set go out as 0.
        map.put("type", type);
        map.put("amount", amount);
        map.put("reasonOpt", reasonOpt);
        // Only null is left out; an empty string is still sent.
        if (reason != null) {
            map.put("reason", reason);
        }
        if (description != null) {
            map.put("description", description);
        }
        if (imgs != null) {
            map.put("imgs", imgs);
        }
        return map;
    }
}
