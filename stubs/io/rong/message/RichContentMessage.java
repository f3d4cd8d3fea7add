/*
 * Stand-in for RongCloud's io.rong.message.RichContentMessage (RongCloud IMLib): a card with a
 * title, text and image.
 */
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {
    private String title;
    private String content;
    private String imgUrl;
    private String extra;

    public static RichContentMessage obtain(String title, String content, String imgUrl) {
        RichContentMessage message = new RichContentMessage();
        message.title = title;
        message.content = content;
        message.imgUrl = imgUrl;
        return message;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        return Encoding.encode(this, "title", title, "content", content, "imageUri", imgUrl, "extra", extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * There is no CREATOR here, unlike the SDK class, so it can't be read back from a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imgUrl);
        dest.writeString(extra);
    }
}
