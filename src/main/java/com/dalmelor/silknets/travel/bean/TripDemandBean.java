package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;

/**
 * A buyer with open inquiries or rewards, as a guide sees it: the buyer and how many wait for a
 * response.
 */
public class TripDemandBean implements Serializable {
    private String title;//	标题
    /**
     * 0 when unset, the same as no waiting requests.
     */
    private int count;//	等待导游响应的数量
    /**
     * Null when the server sends no user.
     */
    private UserInfo userInfo;//用户信息

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Same fields as RewardGuideBean, but a separate type.
     */
    public static class UserInfo implements Serializable {
        private String userId;//	用户 id
        private String nickname;//	昵称
        private String iconUrl;//	头像 url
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
}
