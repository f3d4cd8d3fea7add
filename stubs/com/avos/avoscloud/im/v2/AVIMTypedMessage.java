/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMTypedMessage: a message of a known type
 * whose content is the JSON the real SDK sends ({"_lctype": type, ...}).
 */
package com.avos.avoscloud.im.v2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AVIMTypedMessage extends AVIMMessage {
    private final int messageType;

    protected AVIMTypedMessage(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    @Override
    public String getContent() {
        JSONObject json = new JSONObject();
        try {
            json.put("_lctype", messageType);
            writeContent(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** Puts this message's own fields into its JSON content. */
    protected abstract void writeContent(JSONObject json) throws JSONException;

    /** Reads this message's own fields back from JSON content. */
    protected abstract void readContent(JSONObject json) throws JSONException;

    @Override
    AVIMMessage copyForReceiver() {
        try {
            AVIMTypedMessage copy = getClass().newInstance();
            copy.readContent(new JSONObject(getContent()));
            copyEnvelope(this, copy);
            return copy;
        } catch (InstantiationException | IllegalAccessException | JSONException e) {
            throw new IllegalStateException("can't copy " + getClass().getName(), e);
        }
    }
}
