/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.messages.AVIMAudioMessage: a voice message
 * (see AVIMFileMessage).
 */
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessageType;

@AVIMMessageType(type = AVIMMessageType.AUDIO_MESSAGE_TYPE)
public class AVIMAudioMessage extends AVIMFileMessage {

    public AVIMAudioMessage() {
        super(AVIMMessageType.AUDIO_MESSAGE_TYPE);
    }
}
