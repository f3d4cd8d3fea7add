package com.dalmelor.silknets.im.chatkit.event;

/**
 * An event of the chat's input bar: tag names what happened, object is the conversation it is for.
 */
public class LCIMInputBottomBarEvent {
  public int eventAction;
  /**
   * Tag is whatever the sender passes, usually the conversation.
   */
  public Object tag;

  public LCIMInputBottomBarEvent(int action, Object tag) {
    eventAction = action;
    this.tag = tag;
  }
}
