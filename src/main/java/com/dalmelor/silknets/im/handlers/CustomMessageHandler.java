/*
 * Handles typed messages for the IM client: when the receiving client belongs to the logged-in
 * user and the sender is someone else, it posts a MessageEvent on RxBus and a NewMsgEvent on
 * EventBus, may show a notification, and raises the conversation's message count in TripStatus. It
 * then stores text and image messages locally as ImMessage rows. If the client does not belong to
 * the logged-in user, it is closed instead. setBundle reads the message body or attributes to
 * decide which screen the notification opens. msgContent, type, imMessage and preMsg are scratch
 * values that saveToDB overwrites for each message, so nothing useful carries over between calls.
 */
package com.dalmelor.silknets.im.handlers;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.im.activity.ActivityIM;
import com.dalmelor.silknets.im.bean.ImMessage;
import com.dalmelor.silknets.im.bean.MessageEvent;
import com.dalmelor.silknets.im.bean.NewMsgEvent;
import com.dalmelor.silknets.im.chatkit.utils.LCIMConstants;
import com.dalmelor.silknets.im.utils.NotificationsUtils;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.travel.bean.ChatUser;
import com.dalmelor.silknets.travel.bean.TripStatus;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.crud.DataSupport;

public class CustomMessageHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {
    /**
     * Used to build notification intents and to read the package name for the implicit intent.
     */
    private Context context;
    /**
     * Fetched once in the constructor and used only to cancel the fixed notification id before
     * each new notification.
     */
    private NotificationManager notificationManager;

    /**
     * Bundle key set by setBundle: 0 means a trip group message with a participant list, 1 means
     * an ordinary chat message with sender avatar and nickname. When it is absent, the
     * notification opens the main activity.
     */
    private static final String msgComeFromTypeKey = "msgComeFromType";

    private static final String TAG = "CustomMessageHandler";

    private String msgContent;
    private int type;
    private ImMessage imMessage;
    private List<ImMessage> preMsg;


    public CustomMessageHandler(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
        LogUtils.e(TAG, "onMessage: ///content" + message.getContent() + "\r\n/type==" + message.getMessageType() + "?//from" + message.getFrom());
        LogUtils.d(TAG, "收到消息了...");
        try {
            // When nobody is logged in, clientID stays empty, so a client with a real id fails the
            // check below and is closed.
            String clientID = "";
            if (GlobalVariable.isLogined()) {
                clientID=GlobalVariable.getUserInfo().getUserId();
            }
            // A client whose id differs from the logged-in user's is closed instead of having its
            // message dispatched.
            if (client.getClientId().equals(clientID)) {
                // Messages sent by the current user skip events, notification and counting.
                if (!message.getFrom().equals(clientID)) {
                    sendEvent(message, conversation);
                    // Events and counting happen regardless of this check; only the notification
                    // depends on NotificationsUtils allowing it for this conversation id.
                    if (NotificationsUtils.isShowNotification(conversation.getConversationId())) {
                        sendNotification(message, conversation);
                    }
                    saveTripMsgCount(conversation);
                    EventBus.getDefault().post(new NewMsgEvent());
                }
            } else {
                client.close(null);
            }
        } catch (IllegalStateException e) {
            client.close(null);
        }
        // Storage runs for every message that reaches here, including the user's own messages and
        // messages for a client that was just closed.
        saveToDB(message);
    }

    @Override
    public void onMessageReceipt(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
        super.onMessageReceipt(message, conversation, client);
    }

    private void saveTripMsgCount(AVIMConversation conversation){
        // The first row matching the conversation id receives the increment; for example, a count
        // of 4 becomes 5, and with no row a new one starts at 1.
        List<TripStatus> list= DataSupport.where("conversation_id = ?",conversation.getConversationId()).find(TripStatus.class);
        TripStatus tripStatus;
        if(list!=null && list.size()>0){
            tripStatus = list.get(0);
            tripStatus.setCount(tripStatus.getCount()+1);
        }else{
            tripStatus = new TripStatus();
            tripStatus.setCount(1);
            tripStatus.setConversation_id(conversation.getConversationId());
        }
        tripStatus.save();
    }


    /**
     * 发送消息事件
     */
    private void sendEvent(AVIMTypedMessage message, AVIMConversation conversation) {
        // Type 0 marks an incoming message; the SDK message and conversation objects are handed to
        // RxBus subscribers as they are.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.type = 0;
        messageEvent.message = message;
        messageEvent.conversation = conversation;
        RxBus.getDefault().post(messageEvent);

    }

    /**
     * 保存消息到本地
     */
    private void saveToDB(AVIMTypedMessage message){
        // Only JSONException is caught; it is printed and the message is not stored.
        try {
            // A text message carries a JSON body whose "type" selects the stored kind, an image
            // becomes type 3, and audio and other kinds are not stored.
            switch (message.getMessageType()) {
                case AVIMMessageType.TEXT_MESSAGE_TYPE:
                    msgContent = ((AVIMTextMessage) message).getText();
                    // The JSON "type" field decides which fields are copied; the stored type
                    // equals this value for the handled cases.
                    type=JSONUtils.getInt(msgContent,"type");
                    switch (type){
                        // Plain chat text: only the "text" field of the JSON body is kept.
                        case 0:
                            imMessage = new ImMessage();
                            imMessage.setType(0);
                            imMessage.setDate(System.currentTimeMillis());
                            imMessage.setUser_id(message.getFrom());
                            imMessage.setConversation_id(message.getConversationId());
                            imMessage.setText(JSONUtils.getString(msgContent,"text"));
                            imMessage.setUser_id(message.getFrom());
                            // Fetches the newest stored message of the same conversation by date,
                            // to decide whether this one starts a new group.
                            preMsg = DataSupport.select("*").where("conversation_id = ?",message.getConversationId()).limit(1).order("date desc").find(ImMessage.class);
                            // start is true when the conversation has no stored message or the
                            // last one is more than 180*1000 ms (3 minutes) old. For example, a
                            // previous date of 1 000 000 and a current time of 1 181 000 give 181
                            // 000 > 180 000, so start is true; at 1 150 000 the gap is 150 000, so
                            // start is false.
                            if(preMsg.size()==0 || System.currentTimeMillis()-preMsg.get(0).getDate() > 180*1000){
                                imMessage.setStart(true);
                            }else{
                                imMessage.setStart(false);
                            }
                            // saveThrows raises on a failed save rather than returning false.
                            imMessage.saveThrows();

                            break;
                        // Types 1, 2, 6 and 7 all copy the "id", "cn_title" and "img_url" JSON
                        // fields into book_id, cn_title and img_url; only the stored type value
                        // differs.
                        case 1:
                            imMessage = new ImMessage();
                            imMessage.setType(1);
                            imMessage.setDate(System.currentTimeMillis());
                            imMessage.setUser_id(message.getFrom());
                            imMessage.setConversation_id(message.getConversationId());
                            imMessage.setBook_id(JSONUtils.getString(msgContent,"id"));
                            imMessage.setCn_title(JSONUtils.getString(msgContent,"cn_title"));
                            imMessage.setImg_url(JSONUtils.getString(msgContent,"img_url"));
                            preMsg = DataSupport.select("*").where("conversation_id = ?",message.getConversationId()).limit(1).order("date desc").find(ImMessage.class);
                            if(preMsg.size()==0 || System.currentTimeMillis()-preMsg.get(0).getDate() > 180*1000){
                                imMessage.setStart(true);
                            }else{
                                imMessage.setStart(false);
                            }
                            imMessage.saveThrows();
                            break;
                        // Same fields and start rule as type 1, stored with type 2.
                        case 2:
                            imMessage = new ImMessage();
                            imMessage.setType(2);
                            imMessage.setDate(System.currentTimeMillis());
                            imMessage.setUser_id(message.getFrom());
                            imMessage.setConversation_id(message.getConversationId());
                            imMessage.setBook_id(JSONUtils.getString(msgContent,"id"));
                            imMessage.setCn_title(JSONUtils.getString(msgContent,"cn_title"));
                            imMessage.setImg_url(JSONUtils.getString(msgContent,"img_url"));
                            preMsg = DataSupport.select("*").where("conversation_id = ?",message.getConversationId()).limit(1).order("date desc").find(ImMessage.class);
                            if(preMsg.size()==0 || System.currentTimeMillis()-preMsg.get(0).getDate() > 180*1000){
                                imMessage.setStart(true);
                            }else{
                                imMessage.setStart(false);
                            }
                            imMessage.saveThrows();

                            break;
                        // Same fields and start rule as type 1, stored with type 6.
                        case 6:
                            imMessage = new ImMessage();
                            imMessage.setType(6);
                            imMessage.setDate(System.currentTimeMillis());
                            imMessage.setUser_id(message.getFrom());
                            imMessage.setConversation_id(message.getConversationId());
                            imMessage.setBook_id(JSONUtils.getString(msgContent,"id"));
                            imMessage.setCn_title(JSONUtils.getString(msgContent,"cn_title"));
                            imMessage.setImg_url(JSONUtils.getString(msgContent,"img_url"));
                            preMsg = DataSupport.select("*").where("conversation_id = ?",message.getConversationId()).limit(1).order("date desc").find(ImMessage.class);
                            if(preMsg.size()==0 || System.currentTimeMillis()-preMsg.get(0).getDate() > 180*1000){
                                imMessage.setStart(true);
                            }else{
                                imMessage.setStart(false);
                            }
                            imMessage.saveThrows();
                            break;
                        // Same fields and start rule as type 1, stored with type 7.
                        case 7:
                            imMessage = new ImMessage();
                            imMessage.setType(7);
                            imMessage.setDate(System.currentTimeMillis());
                            imMessage.setUser_id(message.getFrom());
                            imMessage.setConversation_id(message.getConversationId());
                            imMessage.setBook_id(JSONUtils.getString(msgContent,"id"));
                            imMessage.setCn_title(JSONUtils.getString(msgContent,"cn_title"));
                            imMessage.setImg_url(JSONUtils.getString(msgContent,"img_url"));
                            preMsg = DataSupport.select("*").where("conversation_id = ?",message.getConversationId()).limit(1).order("date desc").find(ImMessage.class);
                            if(preMsg.size()==0 || System.currentTimeMillis()-preMsg.get(0).getDate() > 180*1000){
                                imMessage.setStart(true);
                            }else{
                                imMessage.setStart(false);
                            }
                            imMessage.saveThrows();
                            break;
                        // Any other JSON type, such as 3, 4 or 5, stores nothing, so within this
                        // method stored type 3 comes only from image messages.
                        default:
                            break;
                    }
                    break;
                case AVIMMessageType.IMAGE_MESSAGE_TYPE:
                    // The cast relies on the SDK delivering image-type messages as
                    // AVIMImageMessage; the file URL is saved as img_url.
                    String url = ((AVIMImageMessage) message).getFileUrl();
                    imMessage = new ImMessage();
                    imMessage.setType(3);
                    imMessage.setDate(System.currentTimeMillis());
                    imMessage.setUser_id(message.getFrom());
                    imMessage.setConversation_id(message.getConversationId());
                    imMessage.setImg_url(url);
                    preMsg = DataSupport.select("*").where("conversation_id = ?",message.getConversationId()).limit(1).order("date desc").find(ImMessage.class);
                    // Same 3-minute start rule as for text messages.
                    if(preMsg.size()==0 || System.currentTimeMillis()-preMsg.get(0).getDate() > 180*1000){
                        imMessage.setStart(true);
                    }else{
                        imMessage.setStart(false);
                    }
                    imMessage.saveThrows();
                    break;
                // Audio and any other message types are not written to the database.
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送提示
     */
    private void sendNotification(AVIMTypedMessage message, AVIMConversation conversation) {
        // Cancelling the fixed id first makes the new notification replace the previous one rather
        // than sit beside it.
        notificationManager.cancel(4657);
        String title = "马踏飞燕消息提醒";
        String notificationContent = "";
        Intent intent;
        Bundle bundle;
        // setBundle returns a Bundle in every case, so the choice below rests on whether
        // msgComeFromTypeKey was stored.
        bundle = setBundle(message);
        if (bundle != null && bundle.containsKey(msgComeFromTypeKey)) {
            // Trip group messages open ActivityIM with the trip title, ids, owner, image and
            // participant list as extras.
            if (bundle.getInt(msgComeFromTypeKey) == 0) {
                intent = new Intent(context, ActivityIM.class);
                intent.putExtras(bundle);
                notificationContent = "您所在讨论组的小伙伴给您发来新的消息了,赶紧去看看吧";
            } else {
                // Ordinary chat messages use an implicit intent limited to this app's package and
                // the conversation-click action, carrying the conversation id.
                intent = new Intent();
                intent.setPackage(context.getPackageName());
                intent.setAction(LCIMConstants.CONVERSATION_ITEM_CLICK_ACTION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtras(bundle);
                notificationContent = "您的小伙伴给您发来新的消息了,赶紧去看看吧";
            }
        } else {
            // Messages that match neither layout open the main activity with from=newMsg, and the
            // notification text stays empty.
            intent = new Intent(context, JlkfMainActivity.class);
            intent.putExtra("from","newMsg");
        }
        NotificationsUtils.showNotification(context, title, notificationContent, null, intent);

    }

    /**
     * 构造通知跳转所需的参数
     */
    private Bundle setBundle(AVIMTypedMessage message) {
        // Builds the notification's extras from the message and always returns a Bundle, which is
        // empty when the message matches neither layout.
        Bundle bundle = new Bundle();
        String content;
        Map<String, Object> attrs;
        switch (message.getMessageType()) {
            case AVIMMessageType.TEXT_MESSAGE_TYPE:
                content = null;
                if (message instanceof AVIMTextMessage) {
                    content = ((AVIMTextMessage) (message)).getText();
                }
                if (content != null) {
                    try {
                        // Text that is not valid JSON makes getJsonObject throw; the exception is
                        // caught and the bundle is left without msgComeFromTypeKey.
                        if (JSONUtils.getJsonObject(content).has("participants")) {
                            // Type -2 is put alongside the trip fields; it is set only for
                            // messages whose body has a "participants" key.
                            bundle.putInt("type", -2);
                            bundle.putString("Title", JSONUtils.getString(content, "title"));
                            bundle.putString("TripId", JSONUtils.getString(content, "trip_id"));
                            bundle.putString("conversation_id", JSONUtils.getString(content, "conversation_id"));
                            bundle.putString("owner_id", JSONUtils.getString(content, "owner_id"));
                            List<ChatUser> participants = new ArrayList<>();
                            JSONArray jsonArray = JSONUtils.getJsonArray(content, "participants");
                            // Each array element is turned back into a JSON string and mapped to
                            // ChatUser through Gson.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                participants.add(GsonUtils.changeGsonToBean(jsonArray.get(i).toString(), ChatUser.class));
                            }
                            // The list is stored under "member" as a Serializable ArrayList.
                            bundle.putSerializable("member", (Serializable) participants);
                            bundle.putString("trip_img", JSONUtils.getString(content, "trip_img"));
                            bundle.putInt(msgComeFromTypeKey, 0);
                        } else {
                            // This is a substring check on the raw text, not a JSON key lookup, so
                            // the two names appearing anywhere in the body count as a match.
                            if (content.contains("fromAvatarURL") && content.contains("fromNickName")) {
                                bundle.putString(LCIMConstants.CONVERSATION_ID, message.getConversationId());
                                bundle.putInt(msgComeFromTypeKey, 1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Image and audio messages share this path because both keep their extra data in attrs
            // rather than in a text body.
            case AVIMMessageType.IMAGE_MESSAGE_TYPE:
            case AVIMMessageType.AUDIO_MESSAGE_TYPE:
                attrs = null;
                if (message instanceof AVIMImageMessage) {
                    attrs = ((AVIMImageMessage) message).getAttrs();
                }
                if (message instanceof AVIMAudioMessage) {
                    attrs = ((AVIMAudioMessage) message).getAttrs();
                }
                // A message without attrs leaves the bundle empty, so its notification opens the
                // main activity.
                if (attrs != null) {
                    if (attrs.containsKey("participants")) {
                        bundle.putInt("type", -2);
                        bundle.putString("Title", (String) attrs.get("title"));
                        bundle.putString("TripId", (String) attrs.get("trip_id"));
                        bundle.putString("conversation_id", (String) attrs.get("conversation_id"));
                        bundle.putString("owner_id", (String) attrs.get("owner_id"));
                        // Here participants is expected as a JSON array encoded in a string, which
                        // is parsed before mapping each element to ChatUser.
                        String memers = (String) attrs.get("participants");
                        List<ChatUser> participants = new ArrayList<>();
                        try {
                            JSONArray jsonarry = new JSONArray(memers);
                            for (int i = 0; i < jsonarry.length(); i++) {
                                ChatUser user = GsonUtils.changeGsonToBean(jsonarry.get(i).toString(), ChatUser.class);
                                participants.add(user);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        bundle.putSerializable("member", (Serializable) participants);
                        bundle.putString("trip_img", (String) attrs.get("trip_img"));
                        bundle.putInt(msgComeFromTypeKey, 0);
                    } else {
                        // The same avatar and nickname rule as for text messages, checked as
                        // attribute keys.
                        if (attrs.containsKey("fromAvatarURL") && attrs.containsKey("fromNickName")) {
                            bundle.putString(LCIMConstants.CONVERSATION_ID, message.getConversationId());
                            bundle.putInt(msgComeFromTypeKey, 1);
                        }
                    }
                }
                break;
            // Other message types get an empty bundle, so their notification opens the main
            // activity.
            default:
                break;
        }
        return bundle;
    }
}
