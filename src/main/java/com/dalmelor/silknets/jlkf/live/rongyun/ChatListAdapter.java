/*
 * List adapter for the live room chat: messages are appended with addMessage, and each row is a
 * MsgView that turns one message into a single line of text. Text and gift messages get the
 * sender's name in front, information notices show alone, and any other type shows as an empty
 * line. Emoji in the line are sized by EmojiManager.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间聊天列表: one line per message, the sender's name before a text or gift, notices on their
 * own.
 */
public class ChatListAdapter extends BaseAdapter {
    private List<MessageContent> msgList = new ArrayList<>();

    public void addMessage(MessageContent msg) {
        msgList.add(msg);
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public MessageContent getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, which stays stable because messages are only ever
        // appended.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is reused only when it is a MsgView; otherwise a new one is built.
        BaseMsgView msgView = convertView instanceof MsgView ? (BaseMsgView) convertView : new MsgView(parent.getContext());
        msgView.setContent(msgList.get(position));
        return msgView;
    }

    private static class MsgView extends BaseMsgView {
        private TextView textView;

        MsgView(Context context) {
            super(context);
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.WHITE);
            // The padding is in raw pixels, not dp.
            textView.setPadding(8, 4, 8, 4);
            addView(textView);
        }

        @Override
        public void setContent(MessageContent content) {
            String text;
            if (content instanceof TextMessage) {
                text = senderOf(content) + ((TextMessage) content).getContent();
            } else if (content instanceof GiftMessage) {
                text = senderOf(content) + ((GiftMessage) content).getContent();
            } else if (content instanceof InformationNotificationMessage) {
                text = ((InformationNotificationMessage) content).getMessage();
            } else {
                text = "";
            }
            // Uses the view's current text size in pixels so that emoji match the surrounding
            // text.
            textView.setText(EmojiManager.parse(text, textView.getTextSize()));
        }

        private static String senderOf(MessageContent content) {
            UserInfo user = content.getUserInfo();
            // With no user or no name the prefix is empty; otherwise it is the name followed by a
            // colon and a space, as in "name: hello".
            return user == null || user.getName() == null ? "" : user.getName() + ": ";
        }
    }
}
