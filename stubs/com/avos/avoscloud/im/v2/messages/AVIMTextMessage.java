/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.messages.AVIMTextMessage: a text message.
 */
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import org.json.JSONException;
import org.json.JSONObject;

@AVIMMessageType(type = AVIMMessageType.TEXT_MESSAGE_TYPE)
public class AVIMTextMessage extends AVIMTypedMessage {
    private String text;

    public AVIMTextMessage() {
        super(AVIMMessageType.TEXT_MESSAGE_TYPE);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected void writeContent(JSONObject json) throws JSONException {
        // Only _lctext is written; the real text message also keeps attrs under _lcattrs.
        json.put("_lctext", text);
    }

    @Override
    protected void readContent(JSONObject json) throws JSONException {
        text = json.has("_lctext") ? json.getString("_lctext") : null;
    }
}
