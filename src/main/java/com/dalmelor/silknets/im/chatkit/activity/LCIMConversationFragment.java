/*
 * Renders one conversation as a list of "name: text" lines. onCreateView builds the list and
 * subscribes to MessageEvent. setConversation tags the conversation so NotificationsUtils stays
 * silent for it, then loads its recent history. Sending wraps the text in a JSON envelope that
 * carries both parties' names, and addMessage unwraps either form. setPeerInfo should come before
 * any messages arrive so that peer lines show the peer's name, and onDestroyView undoes both the
 * subscription and the tag.
 */
package com.dalmelor.silknets.im.chatkit.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.im.bean.MessageEvent;
import com.dalmelor.silknets.im.chatkit.LCChatKit;
import com.dalmelor.silknets.im.utils.NotificationsUtils;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 单聊会话页：显示会话的消息，发送文字，收到的新消息通过 RxBus 的 MessageEvent 到达。
 * 会话打开时不弹该会话的通知。
 */
public class LCIMConversationFragment extends Fragment {

  private ListView messageList;
  private EditText inputText;
  /**
   * Backing list of the adapter: addMessage appends to it, and a successful history load clears it
   * first.
   */
  private final List<String> lines = new ArrayList<>();
  private ArrayAdapter<String> adapter;
  private AVIMConversation imConversation;
  private String peerId, peerName, peerUrl;
  private Subscription subscription;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.lcim_conversation_fragment, container, false);
    messageList = (ListView) view.findViewById(R.id.lcim_fragment_chat_list);
    inputText = (EditText) view.findViewById(R.id.lcim_input_bar_text);
    Button send = (Button) view.findViewById(R.id.lcim_input_bar_send);
    adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, lines);
    messageList.setAdapter(adapter);
    send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendText(inputText.getText().toString().trim());
      }
    });
    // Results are delivered on the main thread because addMessage changes the adapter's list.
    // Events for other conversations, or any event arriving before setConversation, are dropped by
    // the id check.
    subscription = RxBus.getDefault().toObserverable(MessageEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<MessageEvent>() {
          @Override
          public void call(MessageEvent event) {
            if (imConversation != null && event.conversation != null
                && imConversation.getConversationId().equals(event.conversation.getConversationId())) {
              addMessage(event.message);
            }
          }
        });
    return view;
  }

  public void setConversation(AVIMConversation conversation) {
    imConversation = conversation;
    // Tagging happens before the history query, so notifications for this conversation stop from
    // the moment it is set.
    NotificationsUtils.addTag(conversation.getConversationId());
    // Asks for the 20 most recent messages. On an error or a null result, the current lines are
    // left untouched.
    conversation.queryMessages(20, new AVIMMessagesQueryCallback() {
      @Override
      public void done(List<AVIMMessage> messages, AVIMException e) {
        if (e == null && messages != null) {
          // Clearing first makes a repeated setConversation replace the shown history instead of
          // appending to it.
          lines.clear();
          for (AVIMMessage message : messages) {
            addMessage(message);
          }
        }
      }
    });
  }

  public void setPeerInfo(String peerId, String peerName, String peerUrl) {
    this.peerId = peerId;
    this.peerName = peerName;
    this.peerUrl = peerUrl;
  }

  private void sendText(final String text) {
    // Empty input or a missing conversation sends nothing and leaves the input as it is.
    if (TextUtils.isEmpty(text) || imConversation == null) {
      return;
    }
    final AVIMTextMessage message = new AVIMTextMessage();
    try {
      // the sender's and receiver's names go along: the receiver's notice and peer lookup read them
      UserInfo me = GlobalVariable.getUserInfo();
      // orEmpty keeps every key present, because org.json's put with a null value removes the key
      // instead. If building the envelope throws, including when no user is signed in, the bare
      // text is sent instead.
      message.setText(new JSONObject().put("type", 0).put("text", text)
          .put("fromNickName", orEmpty(me.getNickname())).put("fromAvatarURL", orEmpty(me.getIconUrl()))
          .put("toId", orEmpty(peerId)).put("toNickName", orEmpty(peerName)).put("toAvatarURL", orEmpty(peerUrl))
          .toString());
    } catch (Exception e) {
      message.setText(text);
    }
    imConversation.sendMessage(message, new AVIMConversationCallback() {
      @Override
      public void done(AVIMException e) {
        // Only a successful send clears the input and echoes the message. On failure the typed
        // text stays for another try.
        if (e == null) {
          inputText.setText("");
          addMessage(message);
        }
      }
    });
  }

  private void addMessage(AVIMMessage message) {
    // Text messages give their text, and any other message gives its raw content.
    String text = message instanceof AVIMTextMessage ? ((AVIMTextMessage) message).getText() : message.getContent();
    String sender = message.getFrom();
    try {
      // A body that is not a JSON object throws in the constructor before either value changes. A
      // plain message therefore keeps its raw body and the sender id.
      sender = new JSONObject(text).optString("fromNickName", sender);
      text = JSONUtils.getString(text, "text");
    } catch (Exception e) {
      // a plain text message
    }
    String me = LCChatKit.getInstance().getCurrentUserId();
    // Own messages show the lcim_me string. The peer's messages show peerName when it is set.
    // Anything else shows the envelope's fromNickName, or the raw sender id.
    String from = message.getFrom() != null && message.getFrom().equals(me) ? getString(R.string.lcim_me)
        : (message.getFrom() != null && message.getFrom().equals(peerId) && peerName != null ? peerName : sender);
    lines.add(from + ": " + text);
    // The adapter is null until onCreateView runs, so history that lands earlier is only stored.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  private static String orEmpty(String value) {
    return value == null ? "" : value;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unsubscribing stops events from reaching a destroyed view. Removing the tag lets
    // notifications for this conversation appear again.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    if (imConversation != null) {
      NotificationsUtils.removeTag(imConversation.getConversationId());
    }
  }
}
