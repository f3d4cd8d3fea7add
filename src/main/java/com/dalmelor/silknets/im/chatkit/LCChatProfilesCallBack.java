/*
 * Callback that receives a list of chat users and an exception in a single call.
 */
package com.dalmelor.silknets.im.chatkit;

import java.util.List;

public interface LCChatProfilesCallBack {

  void done(List<LCChatKitUser> userList, Exception e);

}
