/*
 * Response of the points request: the total points plus one DataBean per points record, all
 * read-only.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的积分列表接口返回
 */
public class MyScoreBean implements Serializable {
    private int code;
    private int totalPoint;         //总积分
    private List<DataBean> data;    //积分记录

    public int getTotalPoint() {
        return totalPoint;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One points record: the event that earned the points, when it happened, and the amount as an
     * int.
     */
    public static class DataBean implements Serializable {
        private String eventDesc;   //获得积分的事件
        private String createDate;  //时间
        private int point;          //积分

        public String getEventDesc() {
            return eventDesc;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getPoint() {
            return point;
        }
    }
}
