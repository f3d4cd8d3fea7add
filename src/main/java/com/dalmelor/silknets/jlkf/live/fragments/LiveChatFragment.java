/*
 * Shows a live room's chat by joining a RongIM chat room through LiveKit, announcing the user's
 * entry and listing text messages in a CommentListAdapter. Arrived and sent messages reach
 * handleMessage through a Handler registered with LiveKit, and each one is also posted on EventBus
 * as a DanMuEvent. The input box, send button and emoji board belong to PlayLiveActivity and are
 * reached through its static instance, so that activity must exist before onCreateRootView runs
 * initialize and then bindEvent. A timer polls the room's member count until onDestroy cancels it.
 */
package com.dalmelor.silknets.jlkf.live.fragments;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.tools.ClickUtils;
import com.obbero.tools.LogUtils;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.live.activity.PlayLiveActivity;
import com.dalmelor.silknets.jlkf.live.adapter.CommentListAdapter;
import com.dalmelor.silknets.jlkf.live.bean.TestMsgBean;
import com.dalmelor.silknets.jlkf.live.event.DanMuEvent;
import com.dalmelor.silknets.jlkf.live.rongyun.ChatListView;
import com.dalmelor.silknets.jlkf.live.rongyun.EmojiBoard;
import com.dalmelor.silknets.jlkf.live.rongyun.EmojiManager;
import com.dalmelor.silknets.jlkf.live.rongyun.LiveKit;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveChatFragment extends BaseFragment implements Handler.Callback {
    CommentListAdapter chatListAdapter;
    @Bind(value = R.id.square_lv_list)
    ChatListView chatListView;

    /**
     * Built with this fragment as its callback, so every message LiveKit posts to it ends up in
     * handleMessage.
     */
    private Handler handler = new Handler(this);
    private PlayLiveActivity instance;
    private List<TestMsgBean> msgData;
    /**
     * Set to null in onDestroy; the join callback checks for null so that no polling is scheduled
     * after teardown.
     */
    private Timer timer = new Timer();

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_live_play, container, false);
        ButterKnife.bind(this, rootView);
        initialize();
        bindEvent();
        return rootView;
    }

    @Override
    protected void initialize() {
        // joinChatRoom and bindEvent both use this reference, so getInstance must return the
        // running activity with liveBroadBean already filled.
        instance = PlayLiveActivity.getInstance();
        msgData = new ArrayList<TestMsgBean>();
        // The adapter takes msgData; entries added with addMessage appear after the
        // notifyDataSetChanged call in handleMessage.
        chatListAdapter = new CommentListAdapter(msgData, getContext());
        chatListView.setAdapter(chatListAdapter);
        // The handler is registered before the join so that room messages can reach handleMessage
        // as soon as the room is entered.
        LiveKit.addEventHandler(handler);
        joinChatRoom(instance.liveBroadBean.roomId);
    }

    private void joinChatRoom(String chatRoomId) {
        int messageCount = -1;
        LiveKit.joinChatRoom(chatRoomId, messageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The entry notice is an InformationNotificationMessage, not a TextMessage, so
                // handleMessage does not add it to the list.
                String nickname = GlobalVariable.getUserInfo().getNickname();
                InformationNotificationMessage content = InformationNotificationMessage.obtain(nickname + "进入直播间");
                LiveKit.sendMessage(content);
                // A cancelled Timer throws IllegalStateException on schedule, so a join result
                // that arrives after onDestroy only sends the notice.
                if (timer == null) {
                    return;
                }
                // The first run starts after 2000 ms and then repeats every 10000 ms; each run
                // fetches room info with a member count of 1 and writes the formatted total member
                // count, followed by 人, into the activity's lookTv.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        RongIMClient.getInstance().getChatRoomInfo(instance.liveBroadBean.roomId, 1, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_ASC, new RongIMClient.ResultCallback<ChatRoomInfo>() {
                            @Override
                            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                                instance.lookTv.setText(NumberUtils.formatNum(chatRoomInfo.getTotalMemberCount()) + "人");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                }, 2000, 10000);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Join failures are logged and shown as a short toast that combines the error's
                // message and numeric value.
                LogUtils.e(errorCode.getMessage() + ":" + errorCode.getValue());
                Toast.makeText(getContext(), errorCode.getMessage() + errorCode.getValue(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void bindEvent() {
        instance.sendEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send icon reflects whether the input is empty, and it switches to inactive
                // after a send clears the field.
                if (s.toString().length() > 0) {
                    instance.sendIv2.setImageResource(R.mipmap.send_active);
                } else {
                    instance.sendIv2.setImageResource(R.mipmap.send_inactive);
                }
                // The watcher removes itself before setText and adds itself back afterwards,
                // because setText would otherwise call afterTextChanged again and loop. The
                // selection is saved first and restored afterwards because replacing the text
                // moves the cursor.
                int selectionStart = instance.sendEt2.getSelectionStart();
                int selectionEnd = instance.sendEt2.getSelectionEnd();
                instance.sendEt2.removeTextChangedListener(this);
                // The raw text is parsed again on every edit using the input's text size, so emoji
                // typed, pasted or inserted from the board all end up as spans.
                CharSequence displayText = EmojiManager.parse(s.toString(), instance.sendEt2.getTextSize());
                instance.sendEt2.setText(displayText, TextView.BufferType.SPANNABLE);
                instance.sendEt2.setSelection(selectionStart, selectionEnd);
                instance.sendEt2.addTextChangedListener(this);

            }
        });
        instance.emojiBoard2.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String unicode) {
                // "/DEL" is the board's delete item; any other item inserts its unicode string at
                // the selection start, and that insert fires the watcher above.
                if (unicode.equals("/DEL")) {
                    // Simulate a backspace key press
                    instance.sendEt2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    instance.sendEt2.getText().insert(instance.sendEt2.getSelectionStart(), unicode);
                }
            }
        });
        instance.sendIv2.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int pos, int groupPos, int childPos) {
                // Empty input sends nothing and shows a prompt instead. The list is not updated
                // here; the sent message is added only when handleMessage receives it.
                if (instance.sendEt2.getText().toString().length() > 0) {
                    TextMessage content = TextMessage.obtain(instance.sendEt2.getText().toString());
                    LiveKit.sendMessage(content);
                    instance.sendEt2.setText("");
                    hideSoftKeyboard();
                    instance.emojiBoard2.setVisibility(View.GONE);
                } else {
                    toast("请输入内容");
                }
            }
        });
        instance.emojyIv2.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int pos, int groupPos, int childPos) {
                instance.emojiBoard2.setVisibility(instance.emojiBoard2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Arrived and sent messages are handled the same way; other codes only refresh the list.
        switch (msg.what) {
            case LiveKit.MESSAGE_ARRIVED:
                if (msg.obj instanceof TextMessage) {
                    TextMessage content = (TextMessage) msg.obj;
                    TestMsgBean msgBean = new TestMsgBean();
                    msgBean.avatar = content.getUserInfo().getPortraitUri().toString();
                    msgBean.content = content.getContent();
                    msgBean.username = content.getUserInfo().getName();
                    chatListAdapter.addMessage(msgBean);
                    EventBus.getDefault().post(new DanMuEvent(msgBean.content));
                }
                break;
            case LiveKit.MESSAGE_SENT:
                if (msg.obj instanceof TextMessage) {
                    TextMessage content = (TextMessage) msg.obj;
                    TestMsgBean msgBean = new TestMsgBean();
                    msgBean.avatar = content.getUserInfo().getPortraitUri().toString();
                    msgBean.content = content.getContent();
                    msgBean.username = content.getUserInfo().getName();
                    chatListAdapter.addMessage(msgBean);
                    EventBus.getDefault().post(new DanMuEvent(msgBean.content));
                }
                break;
        }
        // This runs for every message code, including codes that match neither case.
        chatListAdapter.notifyDataSetChanged();

        return true;
    }

    @Override
    public void onDestroy() {
        LiveKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LiveKit.removeEventHandler(handler);
                LiveKit.logout();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LiveKit.removeEventHandler(handler);
                LiveKit.logout();
            }
        });
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
