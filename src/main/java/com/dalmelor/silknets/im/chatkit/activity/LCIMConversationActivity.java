/*
 * Hosts a chat fragment and works out, from the launching intent, which conversation and which
 * peer to show. initByIntent runs from initComp and again from onNewIntent. A peer id leads to
 * getConversation, which asks the chat client for a conversation with that member, while a
 * conversation id is looked up through the client; both paths end in updateConversation. That
 * method gives the conversation to the fragment. When no peer id came in, it first fills
 * peerUserId, peerUserName and peerUserUrl from the conversation's last message, then passes them
 * on with setPeerInfo. If the chat client is not logged in, the screen closes.
 */
package com.dalmelor.silknets.im.chatkit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.callback.AVIMSingleMessageQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.im.chatkit.LCChatKit;
import com.dalmelor.silknets.im.chatkit.utils.LCIMConstants;
import com.dalmelor.silknets.im.chatkit.utils.LCIMSoftInputUtils;
import com.dalmelor.silknets.travel.bean.ChatUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LCIMConversationActivity extends BaseActivity {

    /**
     * Found in the layout by id in initComp; every conversation and peer update goes through it.
     */
    protected LCIMConversationFragment conversationFragment;
    /**
     * These start empty, so the StringUtils.isEmpty check in updateConversation can tell the two
     * intent paths apart.
     */
    private String peerUserId = "", peerUserName = "", peerUserUrl = "";
    private List<ChatUser> participantList = new ArrayList<>();

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.lcim_conversation_activity;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        // The layout must contain an LCIMConversationFragment with id fragment_chat, or the cast
        // fails.
        conversationFragment = (LCIMConversationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_chat);
        initByIntent(getIntent());
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent on a running instance reruns the whole setup and replaces the peer and the
        // conversation.
        initByIntent(intent);
    }

    private void initByIntent(Intent intent) {
        // Without a logged-in chat client no conversation can be opened, so the screen closes.
        if (LCChatKit.getInstance().getClient() == null) {
            showToast("please login first!");
            finish();
        } else {
            Bundle extras = intent.getExtras();
            // Without extras the screen gets neither a conversation nor a title.
            if (null != extras) {
                //传过来用户名
                if (extras.containsKey(LCIMConstants.PEER_USERNAME)) {
                    peerUserName = extras.getString(LCIMConstants.PEER_USERNAME);
                }
                //传过来用户头像
                if (extras.containsKey(LCIMConstants.PEER_USERURL)) {
                    peerUserUrl = extras.getString(LCIMConstants.PEER_USERURL);
                }
                //传过来用户的ID
                if (extras.containsKey(LCIMConstants.PEER_ID)) {
                    // When both ids are present, the peer id wins over the conversation id.
                    peerUserId = extras.getString(LCIMConstants.PEER_ID);
                    getConversation(extras.getString(LCIMConstants.PEER_ID));
                    //传过来对活的ID
                } else if (extras.containsKey(LCIMConstants.CONVERSATION_ID)) {
                    String conversationId = extras.getString(LCIMConstants.CONVERSATION_ID);
                    // Clearing the id makes updateConversation work out the peer from the last
                    // message.
                    peerUserId = "";
                    // 通过传入的conversationId读取缓存里面的conversation
                    updateConversation(LCChatKit.getInstance().getClient().getConversation(conversationId));
                } else {
                    showToast("memberId or conversationId is needed");
                    finish();
                }
                // The title uses the name from the extras. A name found later in the last message
                // goes only to the fragment, not to the title.
                initActionBar(peerUserName);
            }
        }
    }

    protected void initActionBar(String conversationPeerId) {
        //设置标题
        txtTitleContent.setText(conversationPeerId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button behaves like back.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A null conversation changes nothing.
     */
    protected void updateConversation(AVIMConversation conversation) {
        if (null != conversation) {
            // The fragment gets the conversation before any peer info, which may arrive later from
            // the asynchronous lookup.
            conversationFragment.setConversation(conversation);
            //如果用户ID传过来是空的，在对活里找
            if (StringUtils.isEmpty(peerUserId)) {
                peerUserId = "";
                peerUserName = "";
                peerUserUrl = "";
                //获取最后一条消息
                conversation.getLastMessage(new AVIMSingleMessageQueryCallback() {
                    @Override
                    public void done(AVIMMessage avimMessage, AVIMException e) {
                        // Text messages carry JSON. A participants array marks a trip chat;
                        // otherwise the sender and recipient fields name the peer.
                        if (avimMessage instanceof AVIMTextMessage) {
                            AVIMTextMessage avimTextMessage = (AVIMTextMessage) avimMessage;
                            String text = avimTextMessage.getText();
                            try {
                                //判断行程聊天
                                if (JSONUtils.getJsonObject(text).has("participants")) {
                                    //遍历消息里，我的对象的参与人员
                                    JSONArray jsonArray = JSONUtils.getJsonArray(text, "participants");
                                    // Every participant other than the current user is passed to
                                    // the fragment in turn, so the last one wins. With me, A and B
                                    // listed, setPeerInfo is called for A and then for B, which
                                    // leaves B.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        if (jsonObject != null && !GlobalVariable.getUserInfo().getUserId().equals(jsonObject.getString("userId"))) {
                                            peerUserId = jsonObject.getString("userId");
                                            peerUserName = jsonObject.getString("name");
                                            peerUserUrl = jsonObject.getString("iconUrl");
                                            conversationFragment.setPeerInfo(peerUserId, peerUserName, peerUserUrl);
                                        }
                                    }
                                } else {
                                    // If someone else sent the last message the peer is the
                                    // sender; if the current user sent it, the peer comes from the
                                    // to-fields.
                                    if (!avimMessage.getFrom().equals(GlobalVariable.getUserInfo().getUserId())) {
                                        peerUserId = avimMessage.getFrom();
                                        peerUserName = JSONUtils.getString(text, "fromNickName");
                                        peerUserUrl = JSONUtils.getString(text, "fromAvatarURL");
                                    } else {
                                        peerUserId = JSONUtils.getString(text, "toId");
                                        peerUserName = JSONUtils.getString(text, "toNickName");
                                        peerUserUrl = JSONUtils.getString(text, "toAvatarURL");
                                    }
                                    conversationFragment.setPeerInfo(peerUserId, peerUserName, peerUserUrl);
                                }
                            } catch (JSONException es) {
                                // On a JSON error it logs the error, and the entries after the
                                // failing one are not processed.
                                LogUtils.e("//", "done:es " + es);
                                es.printStackTrace();
                            }
                        } else if (avimMessage instanceof AVIMImageMessage || avimMessage instanceof AVIMAudioMessage) {
                            // Image and audio messages carry the peer in attrs; other message
                            // types and a missing last message are skipped.
                            Map<String, Object> attrs = new HashMap<>();
                            if (avimMessage instanceof AVIMImageMessage) {
                                AVIMImageMessage avimImageMessage = (AVIMImageMessage) avimMessage;
                                attrs = avimImageMessage.getAttrs();
                            } else {
                                AVIMAudioMessage avimImageMessage = (AVIMAudioMessage) avimMessage;
                                attrs = avimImageMessage.getAttrs();
                            }
                            // Here participants is a JSON string inside attrs and is parsed the
                            // same way as in text messages; an empty string skips finding the peer
                            // altogether.
                            if (attrs.containsKey("participants")) {
                                String memers =(String) attrs.get("participants");
                                if (!StringUtils.isEmpty(memers)) {
                                    try {
                                        JSONArray jsonArray = new JSONArray(memers);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            if (jsonObject != null && !GlobalVariable.getUserInfo().getUserId().equals(jsonObject.getString("userId"))) {
                                                peerUserId = jsonObject.getString("userId");
                                                peerUserName = jsonObject.getString("name");
                                                peerUserUrl = jsonObject.getString("iconUrl");
                                                conversationFragment.setPeerInfo(peerUserId, peerUserName, peerUserUrl);
                                            }
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                        LogUtils.e("/", "done: e1" + e1);
                                    }
                                }
                            } else {
                                // Without participants, the from and to entries in attrs name the
                                // peer, using the same sender test as for text.
                                if (!avimMessage.getFrom().equals(GlobalVariable.getUserInfo().getUserId())) {
                                    peerUserId = avimMessage.getFrom();
                                    peerUserName = (String) attrs.get("fromNickName");
                                    peerUserUrl = (String) attrs.get("fromAvatarURL");
                                } else {
                                    peerUserId = (String) attrs.get("toId");
                                    peerUserName = (String) attrs.get("toNickName");
                                    peerUserUrl = (String) attrs.get("toAvatarURL");
                                }
                                conversationFragment.setPeerInfo(peerUserId, peerUserName, peerUserUrl);
                            }
                        }
                    }
                });
            } else {
                conversationFragment.setPeerInfo(peerUserId, peerUserName, peerUserUrl);
            }
        }
    }

    protected void getConversation(final String memberId) {
        // Creates a conversation whose only listed member is the peer, with an empty name, no
        // attributes, non-transient and unique. An error is shown as a toast and the screen stays
        // open.
        LCChatKit.getInstance().getClient().createConversation(
                Arrays.asList(memberId), "", null, false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        if (null != e) {
                            showToast(e.getMessage());
                        } else {
                            updateConversation(conversation);
                        }
                    }
                });
    }

    private void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    @OnClick({R.id.ll_back_layout})
    public void onClick(View v) {
        // finish only requests the close, so the view is still attached when the keyboard is
        // hidden after it.
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                if (null != llBackLayout) {
                    // 隐藏软键盘
                    LCIMSoftInputUtils.hideSoftInput(this, llBackLayout);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the back layout and title fields declared below; both ids must exist in the
        // layout.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
}
