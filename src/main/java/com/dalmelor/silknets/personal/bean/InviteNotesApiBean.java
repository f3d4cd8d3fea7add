/*
 * Request parameters for a paged query keyed by a user id, with both values kept as strings and
 * null until set.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

public class InviteNotesApiBean implements Serializable {
    private String userid;
    private String page;


    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The accessor names differ from the field: getPageNum and setPageNum read and write page.
     */
    public String getPageNum() {
        return page;
    }

    public void setPageNum(String pageNum) {
        this.page = pageNum;
    }

    @Override
    public String toString() {
        return "InviteNotesApiBean{" +
                "userid='" + userid + '\'' +
                ", page='" + page + '\'' +
                '}';
    }
}
