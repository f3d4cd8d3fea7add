/*
 * Lets a message type supply a short text summary through getShorthand.
 */
package com.dalmelor.silknets.im.chatkit;

/**
 * 提供消息简要描述的接口
 */
public interface LCChatMessageInterface {
  String getShorthand();
}
