/*
 * Serializable record of a chat participant: user id, display name and icon URL, each starting as
 * an empty string so a no-argument instance has no null fields.
 */
package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;

public class ChatUser implements Serializable {
    public String userId="";
    public String name="";
    public String iconUrl="";

    public ChatUser() {
    }

    /**
     * Stores the arguments as given, so a null argument replaces the empty default.
     */
    public ChatUser(String userId, String name, String iconUrl) {
        this.userId = userId;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return "ChatUser{" +
                "id='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
