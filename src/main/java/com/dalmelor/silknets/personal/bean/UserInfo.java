/*
 * The logged-in user's profile and login token. Its fields are public and also have accessors, so
 * code may read them either way. mobile and countryCode have getters but no setters, so they are
 * set only by deserialization or by direct field access. toString prints every field.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 登录用户信息（服务器登录接口返回的 data，本地以 json 形式保存）
 */
public class UserInfo implements Serializable {
    public String userId;          //用户id
    public String token;           //登录令牌
    public String nickname;        //昵称
    public String iconUrl;         //头像地址
    public String email;           //邮箱
    public String mobile;          //手机号
    public String countryCode;     //手机国家区号

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Writes each of the seven fields in quotes; a null field comes out as 'null'.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", nickname='" + nickname + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
