/*
 * Implementations take a list of user ids and hand the matching profiles to the callback.
 */
package com.dalmelor.silknets.im.chatkit;

import java.util.List;

/**
 * 需要实现本接口，传入用户相关信息
 */
public interface LCChatProfileProvider {
  void fetchProfiles(List<String> userIdList, LCChatProfilesCallBack callBack);
}
