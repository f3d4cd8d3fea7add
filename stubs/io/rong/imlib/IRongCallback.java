/*
 * Stand-in for RongCloud's io.rong.imlib.IRongCallback (RongCloud IMLib): callbacks of sending.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
