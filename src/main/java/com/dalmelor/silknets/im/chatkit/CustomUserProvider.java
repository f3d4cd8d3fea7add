/*
 * Lazily created, synchronized singleton that answers profile requests for chat user ids.
 */
package com.dalmelor.silknets.im.chatkit;

import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Profiles of chat members: the signed-in user's own, and the id alone for others.
 */
public class CustomUserProvider implements LCChatProfileProvider {

  private static CustomUserProvider customUserProvider;

  public synchronized static CustomUserProvider getInstance() {
    if (null == customUserProvider) {
      customUserProvider = new CustomUserProvider();
    }
    return customUserProvider;
  }

  private CustomUserProvider() {
  }

  @Override
  public void fetchProfiles(List<String> userIdList, LCChatProfilesCallBack callBack) {
    // Each id yields exactly one user, in request order. The signed-in user's id gets their
    // nickname and icon. Any other id, or every id when no one is signed in, gets itself as name
    // and no avatar. For example, [me, "u2"] gives (me, nickname, icon) and ("u2", "u2", null).
    UserInfo me = GlobalVariable.getUserInfo();
    List<LCChatKitUser> userList = new ArrayList<LCChatKitUser>();
    for (String userId : userIdList) {
      if (me != null && userId.equals(me.getUserId())) {
        userList.add(new LCChatKitUser(userId, me.getNickname(), me.getIconUrl()));
      } else {
        userList.add(new LCChatKitUser(userId, userId, null));
      }
    }
    // The callback runs before fetchProfiles returns, with a null error.
    callBack.done(userList, null);
  }
}
