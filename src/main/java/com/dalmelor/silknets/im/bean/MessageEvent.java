/*
 * Carries a conversation, one typed message from it and an int type code, all in public fields
 * that the sender fills in.
 */
package com.dalmelor.silknets.im.bean;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.io.Serializable;

public class MessageEvent implements Serializable {
        public AVIMConversation conversation;//对话的对象
        public AVIMTypedMessage message;//对话的信息
        public int type;//message对话的类型
    }
