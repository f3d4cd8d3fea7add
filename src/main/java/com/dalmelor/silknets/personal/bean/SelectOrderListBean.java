/*
 * Query for the order list: role, status filter and paging. selectOrderMap turns it into the form
 * the list endpoint expects. The page number starts at 1 and the page size is fixed at 10.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 订单列表的查询条件
 */
public class SelectOrderListBean implements Serializable {
    private int role;               //角色 1:卖家 其他:买家
    private String status;          //状态：all、needpay、needconfirm、totravel、refund
    /**
     * Starts at 1; the caller advances it with setPageNo to load more pages.
     */
    private int pageNo = 1;         //页码
    private int pageSize = 10;      //每页条数

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * 提交给订单列表接口的表单
     */
    public HashMap<String, Object> selectOrderMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("role", role);
        // A null status is left out of the map entirely rather than sent as an empty value.
        if (status != null) {
            map.put("status", status);
        }
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return map;
    }
}
