/*
 * Holds one row of values, eleven Strings plus two ImageView references, each with a getter and
 * setter and no logic between them.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import android.widget.ImageView;

/**
 * Everything except the two views is held as a String, including both counts, so arithmetic needs
 * parsing first: Integer.parseInt("12") + 1 gives 13, and parseInt throws NumberFormatException on
 * null or non-numeric text.
 */
public class CriclePage {
    //圈子头像
    private ImageView cri_icon;
    //圈子名称
    private String name;
    //圈子内容
    private String content;
    //更新时间
    private String time;
    //收藏数
    private String collect_num;
    //评论数
    private String back_num;
    //右上角箭头状态
    private ImageView right_icon;
    //圈子的ID
    private String ctId;
    //圈子标题
    private String cTitle;
    //圈子图片
    private String ctPhoto;
    //圈子主页的图片
    private String cPhoto;
    //圈子用户的头像
    private String avatar;
    //圈子用户的uid
    private String uid;

    /**
     * Leaves every field null; each value must then be set through its setter.
     */
    public CriclePage(){

    }

    /**
     * Argument order is not field order. After right_icon come cTitle, ctPhoto, cPhoto and avatar,
     * then ctId and uid. Because eleven of the thirteen parameters are Strings, the compiler
     * cannot catch two swapped values.
     */
    public CriclePage(ImageView cri_icon, String name, String content, String time, String collect_num, String back_num, ImageView right_icon,String cTitle,String ctPhoto,String cPhoto,String avatar,String ctId,String uid) {
        this.cri_icon = cri_icon;
        this.name = name;
        this.content = content;
        this.time = time;
        this.collect_num = collect_num;
        this.back_num = back_num;
        this.right_icon = right_icon;
        this.cTitle = cTitle;
        this.ctPhoto = ctPhoto;
        this.cPhoto = cPhoto;
        this.avatar = avatar;
        this.ctId = ctId;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * ctPhoto and cPhoto are separate fields whose names differ by one letter; getCtPhoto and
     * getcPhoto return different values.
     */
    public String getCtPhoto() {
        return ctPhoto;
    }

    public void setCtPhoto(String ctPhoto) {
        this.ctPhoto = ctPhoto;
    }

    public String getcPhoto() {
        return cPhoto;
    }

    public void setcPhoto(String cPhoto) {
        this.cPhoto = cPhoto;
    }

    public ImageView getCri_icon() {
        return cri_icon;
    }

    public void setCri_icon(ImageView cri_icon) {
        this.cri_icon = cri_icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getBack_num() {
        return back_num;
    }

    public void setBack_num(String back_num) {
        this.back_num = back_num;
    }

    public ImageView getRight_icon() {
        return right_icon;
    }

    public void setRight_icon(ImageView right_icon) {
        this.right_icon = right_icon;
    }

    public String getcTitle() {
        return cTitle;
    }

    public void setcTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }
}
