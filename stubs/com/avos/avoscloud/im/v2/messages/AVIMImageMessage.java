/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.messages.AVIMImageMessage: an image message
 * made from a local file (see AVIMFileMessage).
 */
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessageType;

import java.io.IOException;

@AVIMMessageType(type = AVIMMessageType.IMAGE_MESSAGE_TYPE)
public class AVIMImageMessage extends AVIMFileMessage {

    public AVIMImageMessage() {
        super(AVIMMessageType.IMAGE_MESSAGE_TYPE);
    }

    /** Throws FileNotFoundException, an IOException, when the file is not there. */
    public AVIMImageMessage(String localPath) throws IOException {
        super(AVIMMessageType.IMAGE_MESSAGE_TYPE, localPath);
    }
}
