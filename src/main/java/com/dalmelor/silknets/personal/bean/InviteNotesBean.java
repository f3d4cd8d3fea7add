/*
 * Response of the invite-record request. InviteNotesActivity treats null data the same as an empty
 * result.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请记录接口返回
 */
public class InviteNotesBean implements Serializable {
    private int code;
    private List<InviteNotesUserInfoBean> data;     //被邀请的用户

    public List<InviteNotesUserInfoBean> getData() {
        return data;
    }

    public void setData(List<InviteNotesUserInfoBean> data) {
        this.data = data;
    }
}
