/*
 * Stand-in for RongCloud's io.rong.imlib.model.MessageContent (RongCloud IMLib): the body of a
 * message. Subclasses encode themselves (the real SDK sends the encoded JSON) and are Parcelable.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
