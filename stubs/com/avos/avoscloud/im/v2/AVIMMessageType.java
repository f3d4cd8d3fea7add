/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMMessageType: the type numbers of the
 * built-in typed messages.
 */
package com.avos.avoscloud.im.v2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AVIMMessageType {
    int TEXT_MESSAGE_TYPE = -1;
    int IMAGE_MESSAGE_TYPE = -2;
    int AUDIO_MESSAGE_TYPE = -3;

    int type();
}
