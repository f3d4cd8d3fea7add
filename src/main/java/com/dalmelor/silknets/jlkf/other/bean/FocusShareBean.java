/*
 * Parcelable holder of share details, an int type code plus five strings, that can be written to
 * an Android Parcel and rebuilt from one. Instances come either from the public constructor or
 * from CREATOR, which calls the Parcel constructor.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FocusShareBean implements Parcelable {

    public FocusShareBean(int type, String shareTitle, String shareContent, String shareImage, String mvId, String mvLink) {
        this.type = type;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareImage = shareImage;
        this.mvId = mvId;
        this.mvLink = mvLink;
    }

    /**
     * Reads in exactly the order that writeToParcel writes, the int type and then the five
     * strings; reordering either side shifts every value.
     */
    protected FocusShareBean(Parcel in) {
        type = in.readInt();
        shareTitle = in.readString();
        shareContent = in.readString();
        shareImage = in.readString();
        mvId = in.readString();
        mvLink = in.readString();
    }

    /**
     * Android finds this CREATOR field by name when unparceling, so it has to remain public static
     * final.
     */
    public static final Creator<FocusShareBean> CREATOR = new Creator<FocusShareBean>() {
        @Override
        public FocusShareBean createFromParcel(Parcel in) {
            return new FocusShareBean(in);
        }

        @Override
        public FocusShareBean[] newArray(int size) {
            return new FocusShareBean[size];
        }
    };

    public int type;
    public String shareTitle;
    public String shareContent;
    public String shareImage;
    public String mvId;
    public String mvLink;
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(shareTitle);
        dest.writeString(shareContent);
        dest.writeString(shareImage);
        dest.writeString(mvId);
        dest.writeString(mvLink);

    }
}
