package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;

/**
 * A guide who responded to the buyer's inquiry or reward; the same shape for both.
 */
public class RewardGuideBean implements Serializable {
    /**
     * Same fields as TripDemandBean.UserInfo, but a separate type; one cannot be passed as the
     * other.
     */
    private String userId;//	导游 id
    private String nickname;//	昵称
    private String iconUrl;//	头像 url
    /**
     * 0 when unset; only 1 has a stated meaning.
     */
    private int gender;//性别 1：男

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getGender() {
        return gender;
    }
}
