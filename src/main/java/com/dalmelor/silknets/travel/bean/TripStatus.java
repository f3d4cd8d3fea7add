package com.dalmelor.silknets.travel.bean;

import org.litepal.crud.DataSupport;

/**
 * A trip's state kept in the local database, one row per chat conversation (conversation_id):
 * the trip's status from the server, the local status and the count of unread messages.
 */
public class TripStatus extends DataSupport {
    /**
     * LitePal maps each field to a column, so renaming a field changes the table.
     */
    private String conversation_id;
    private int status;
    /**
     * Stored but has no getter; it is read only through LitePal queries.
     */
    private int local_status;
    /**
     * A new row starts at 0 unread.
     */
    private int count;

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLocal_status(int local_status) {
        this.local_status = local_status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
