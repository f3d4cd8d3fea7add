/*
 * Holds a member's display name and image string. The constructor takes the name first and the
 * image second, the reverse of the field order.
 */
package com.dalmelor.silknets.im.bean;

public class MemberInfo {
    public   String UImg,UName;

    public MemberInfo(String UName, String UImg){
        this.UImg=UImg;
        this.UName=UName;
    }

    public String getUImg() {
        return UImg;
    }

    public void setUImg(String UImg) {
        this.UImg = UImg;
    }

    public String getUName() {
        return UName;
    }

    public void setUName(String UName) {
        this.UName = UName;
    }

}
