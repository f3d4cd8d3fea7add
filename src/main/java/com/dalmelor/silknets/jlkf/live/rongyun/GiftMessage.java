/*
 * Custom chat message for likes and gifts in the live room. All five fields are strings. encode
 * turns them and the attached sender into UTF-8 JSON, and writeToParcel writes the five fields in
 * a fixed order.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * 直播间礼物消息: type "1" is a like, "2" a gift (gifturl its picture, num how many, chooseInter
 * its index in the gift list); content is the line shown in the chat.
 */
public class GiftMessage extends MessageContent {
    private String type;
    private String content;
    private String gifturl;
    private String num;
    private String chooseInter;

    public GiftMessage(String type, String content, String gifturl, String num, String chooseInter) {
        this.type = type;
        this.content = content;
        this.gifturl = gifturl;
        this.num = num;
        this.chooseInter = chooseInter;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getGifturl() {
        return gifturl;
    }

    public String getNum() {
        return num;
    }

    public String getChooseInter() {
        return chooseInter;
    }

    public void setChooseInter(String chooseInter) {
        this.chooseInter = chooseInter;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("content", content);
            json.put("gifturl", gifturl);
            json.put("num", num);
            json.put("chooseInter", chooseInter);
            // The sender goes into a nested user object with id and name, plus portrait only when
            // one is set; with no user the key is left out.
            UserInfo user = getUserInfo();
            if (user != null) {
                JSONObject userJson = new JSONObject();
                userJson.put("id", user.getUserId());
                userJson.put("name", user.getName());
                if (user.getPortraitUri() != null) {
                    userJson.put("portrait", user.getPortraitUri().toString());
                }
                json.put("user", userJson);
            }
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked rather than producing partial bytes.
            throw new IllegalStateException(e);
        }
        // The charset is named explicitly so the bytes don't depend on the platform default.
        return json.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reader of the parcel has to read in this order: type, content, gifturl, num,
        // chooseInter. The sender is not written.
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(gifturl);
        dest.writeString(num);
        dest.writeString(chooseInter);
    }
}
