/*
 * One contact in the address book picker: name, phone number, avatar bitmap, and whether the user
 * has ticked it. The list keeps the selection here, so toggling setSelected is what marks a
 * contact as chosen. Unlike the other beans it is not Serializable, since it holds a Bitmap.
 */
package com.dalmelor.silknets.personal.bean;

import android.graphics.Bitmap;

/**
 * 通讯录中的一个联系人，选择状态保存在这里
 */
public class SortModel {
    private String name;            //联系人姓名
    private String phoneNumber;     //电话号码
    private Bitmap image;           //联系人头像
    private boolean selected;       //是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
