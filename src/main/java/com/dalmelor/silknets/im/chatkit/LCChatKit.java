package com.dalmelor.silknets.im.chatkit;

import android.content.Context;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

/**
 * The chat kit's entry: sets up the chat service, keeps the profile provider and opens the
 * signed-in user's chat client.
 */
public final class LCChatKit {

  private static LCChatKit lcChatKit;
  private LCChatProfileProvider profileProvider;
  private String currentUserId;

  private LCChatKit() {
  }

  /**
   * Synchronized so one instance is shared by all threads.
   */
  public static synchronized LCChatKit getInstance() {
    if (null == lcChatKit) {
      lcChatKit = new LCChatKit();
    }
    return lcChatKit;
  }

  public void init(Context context, String appId, String appKey) {
    AVOSCloud.initialize(context, appId, appKey);
  }

  public void setProfileProvider(LCChatProfileProvider profileProvider) {
    this.profileProvider = profileProvider;
  }

  /**
   * Opens the user's client; the callback hears the client or the error.
   */
  public void open(final String userId, final AVIMClientCallback callback) {
    AVIMClient.getInstance(userId).open(new AVIMClientCallback() {
      @Override
      public void done(AVIMClient avimClient, AVIMException e) {
        // The user id is kept only after a successful open, so getClient stays null after a failed
        // one.
        if (null == e) {
          currentUserId = userId;
        }
        // The callback may be null; the user id is still recorded.
        if (null != callback) {
          callback.done(avimClient, e);
        }
      }
    });
  }

  public String getCurrentUserId() {
    return currentUserId;
  }

  /**
   * The open client, or null before open succeeded.
   */
  public AVIMClient getClient() {
    // The client is looked up by the id recorded when open succeeded.
    return null == currentUserId ? null : AVIMClient.getInstance(currentUserId);
  }
}
