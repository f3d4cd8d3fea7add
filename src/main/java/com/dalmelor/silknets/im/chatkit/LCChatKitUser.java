package com.dalmelor.silknets.im.chatkit;

/**
 * A chat user's profile: id, name and avatar.
 */
public class LCChatKitUser {
  private String userId;
  private String avatarUrl;
  private String name;

  /**
   * Name goes where the id would show; avatar may be null.
   */
  public LCChatKitUser(String userId, String userName, String avatarUrl) {
    this.userId = userId;
    this.avatarUrl = avatarUrl;
    this.name = userName;
  }
}
