/*
 * Stand-in for RongCloud's io.rong.message.InformationNotificationMessage (RongCloud IMLib): a
 * grey notice line in a conversation, such as someone entering a chat room.
 */
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

public class InformationNotificationMessage extends MessageContent {
    private String message;

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage notice = new InformationNotificationMessage();
        notice.message = message;
        return notice;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        return Encoding.encode(this, "message", message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
