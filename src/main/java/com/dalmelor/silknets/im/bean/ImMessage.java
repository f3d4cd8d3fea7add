/*
 * Persisted row of the local message store. DataSupport gives it LitePal's save and query methods,
 * and each private field maps to a column. LCIMConversationListFragment loads every row, orders
 * the rows by date and keeps the newest one for each conversation_id.
 */
package com.dalmelor.silknets.im.bean;

import org.litepal.crud.DataSupport;

/**
 * 行程群聊的一条消息，保存在本地数据库（LitePal），按 conversation_id 查询。
 * type 即列表的视图类型（0 到 7）：文字、图片、收藏等，见 ImMessageAdapter；
 * start 标记一段历史的开始。
 */
public class ImMessage extends DataSupport {
    /**
     * Groups rows into conversations. The conversation list keys its entries by this value and
     * opens the chat with it.
     */
    private String conversation_id;
    private String user_id;
    private int type;
    /**
     * Compared as a long, larger meaning newer, when the conversation list orders messages.
     */
    private long date;
    private boolean start;
    /**
     * Shown as the conversation list's preview line; when it is null, the list shows the
     * conversation id instead.
     */
    private String text;
    private String img_url;
    private String book_id;
    private String cn_title;

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getCn_title() {
        return cn_title;
    }

    public void setCn_title(String cn_title) {
        this.cn_title = cn_title;
    }
}
