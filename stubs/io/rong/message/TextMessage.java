/*
 * Stand-in for RongCloud's io.rong.message.TextMessage (RongCloud IMLib): a text message.
 */
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private String content;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        return Encoding.encode(this, "content", content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Without a CREATOR, unlike the SDK class, it can't be unparcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
