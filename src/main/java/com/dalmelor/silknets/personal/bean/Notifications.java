/*
 * Stores one push notification as a LitePal row. Extending DataSupport makes each field a column
 * and provides the inherited save and query methods. Getters and setters cover every stored field.
 */
package com.dalmelor.silknets.personal.bean;

import org.litepal.crud.DataSupport;

/**
 * 推送通知，保存在本地数据库（LitePal）
 * status：0 未读，1 已读；type：poi、note、text、web，列表中的分隔行为 diver
 */
public class Notifications extends DataSupport {
    private String title;
    private String alert;
    private String type;
    /**
     * Stored as text, like the title, type and image fields.
     */
    private String notification_Id;
    private String cn_title;
    private String img_urls;
    /**
     * A long, unlike the string times in the other beans.
     */
    private long time;
    /**
     * A new object starts at 0 (Java's int default), which matches the unread state described
     * above until setStatus changes it.
     */
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNotification_Id() {
        return notification_Id;
    }

    public void setNotification_Id(String notification_Id) {
        this.notification_Id = notification_Id;
    }

    public String getCn_title() {
        return cn_title;
    }

    public void setCn_title(String cn_title) {
        this.cn_title = cn_title;
    }

    public String getImg_urls() {
        return img_urls;
    }

    public void setImg_urls(String img_urls) {
        this.img_urls = img_urls;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
