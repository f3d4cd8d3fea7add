/*
 * Turns conversation membership callbacks from the IM SDK into ConvMemberEvent objects and posts
 * them on RxBus, with msgType 0 for joins, 1 for members leaving and 2 for the current client
 * being kicked. Before posting, the join and kick callbacks also write the locally stored
 * TripStatus row for that conversation id through LitePal, so subscribers that read TripStatus see
 * the updated row.
 */
package com.dalmelor.silknets.im.handlers;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationEventHandler;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.im.bean.ConvMemberEvent;
import com.dalmelor.silknets.travel.bean.TripStatus;

import java.util.List;

import org.litepal.crud.DataSupport;

public class CustomConversationHandler extends AVIMConversationEventHandler {
    private static final String TAG = "CustomConversationHandler";
    @Override
    public void onMemberLeft(AVIMClient avimClient, AVIMConversation avimConversation, List<String> members, String kickedBy) {
        ConvMemberEvent memberEvent = new ConvMemberEvent();
        memberEvent.setMsgType(1);
        memberEvent.setControler(kickedBy);
        memberEvent.setConversation(avimConversation);
        memberEvent.setMembers(members);
        RxBus.getDefault().post(memberEvent);
    }

    @Override
    public void onMemberJoined(AVIMClient avimClient, AVIMConversation avimConversation, List<String> members, String invitedBy) {
        ConvMemberEvent memberEvent = new ConvMemberEvent();
        memberEvent.setMsgType(0);
        memberEvent.setControler(invitedBy);
        memberEvent.setConversation(avimConversation);
        memberEvent.setMembers(members);
        // A row is created only when the conversation has an id and the logged-in user is among
        // the joined members, which requires GlobalVariable to hold user info at this point.
        if(avimConversation.getConversationId()!=null && members.contains(GlobalVariable.getUserInfo().getUserId())){
            saveTripInvitedStatus(avimConversation);
        }
        // Posting comes after the synchronous save, so a subscriber that queries TripStatus
        // already finds the row.
        RxBus.getDefault().post(memberEvent);

    }

    /**
     * Invitations post no event and write nothing; a user who is added is seen through
     * onMemberJoined instead.
     */
    @Override
    public void onInvited(AVIMClient avimClient, AVIMConversation avimConversation, String operator) {
    }

    @Override
    public void onKicked(AVIMClient avimClient, AVIMConversation avimConversation, String kickedBy) {
        ConvMemberEvent memberEvent = new ConvMemberEvent();
        memberEvent.setMsgType(2);
        memberEvent.setControler(kickedBy);
        memberEvent.setConversation(avimConversation);
        // Status 3 is written to the conversation's row, or to a new row, before the event is
        // posted; this event carries no member list.
        saveTripInvitedStatus(avimConversation,3);
        RxBus.getDefault().post(memberEvent);

    }

    /**
     * Updates the status of the first row matching the conversation id, or inserts a new row with
     * that status; if several rows match, only the first is changed.
     */
    private void saveTripInvitedStatus(AVIMConversation conversation,int type){
        List<TripStatus> list= DataSupport.where("conversation_id = ?",conversation.getConversationId()).find(TripStatus.class);
        TripStatus tripStatus;
        if(list!=null && list.size()>0){
            tripStatus = list.get(0);
            tripStatus.setStatus(type);
        }else{
            tripStatus = new TripStatus();
            tripStatus.setStatus(type);
            tripStatus.setConversation_id(conversation.getConversationId());
        }
        tripStatus.save();
    }

    /**
     * Inserts a row with local_status 0 only when none exists, so a repeated join never resets the
     * status or counts of an existing row.
     */
    private void saveTripInvitedStatus(AVIMConversation conversation){
        List<TripStatus> list= DataSupport.where("conversation_id = ?",conversation.getConversationId()).find(TripStatus.class);
        if(list==null || list.isEmpty()){
            TripStatus tripStatus = new TripStatus();
            tripStatus.setConversation_id(conversation.getConversationId());
            tripStatus.setLocal_status(0);
            tripStatus.save();
        }

    }
}
