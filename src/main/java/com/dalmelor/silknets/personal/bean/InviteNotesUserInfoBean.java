/*
 * One invited user in the invite record: avatar, invite time and nickname, with getters only.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 邀请记录中的一个被邀请用户
 */
public class InviteNotesUserInfoBean implements Serializable {
    private String avatar;      //头像
    /**
     * The time is kept as text in the pattern shown, not as a parsed date.
     */
    private String dateTime;    //邀请时间 yyyy-MM-dd HH:mm:ss
    private String invator;     //被邀请人昵称

    public String getAvatar() {
        return avatar;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getInvator() {
        return invator;
    }
}
