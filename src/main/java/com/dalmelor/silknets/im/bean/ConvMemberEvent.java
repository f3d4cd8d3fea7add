/*
 * Carries one membership change of a discussion group. It holds the change kind in msgType, who
 * made the change, the conversation it happened in, and the member ids involved, all filled
 * through setters.
 */
package com.dalmelor.silknets.im.bean;

import com.avos.avoscloud.im.v2.AVIMConversation;

import java.util.List;

//讨论组成员变化的事件：msgType 0 加入，1 离开，2 自己被移出
public class ConvMemberEvent {
    private int msgType;
    private String controler;
    private AVIMConversation conversation;
    /**
     * The ids whose membership changed; null until setMembers is called.
     */
    private List<String> members;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setControler(String controler) {
        this.controler = controler;
    }

    public AVIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(AVIMConversation conversation) {
        this.conversation = conversation;
    }

    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
