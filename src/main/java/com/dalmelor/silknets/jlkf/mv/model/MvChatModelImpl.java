/*
 * Posts a chat entry to Http.SENDCHAT as a form map, and the reply goes to the listener.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import android.text.TextUtils;

import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.HashMap;

public class MvChatModelImpl implements MvChatModel {
    @Override
    public void chat(String videoId, String content, String parentId, OnBaseDataListener onBaseDataListener) {
        HashMap<String, String> map = new HashMap<>();
        // userId is sent only when a user is logged in, so a guest post goes out without it.
        if (GlobalVariable.isLogined()) {
            map.put("userId", GlobalVariable.getUserInfo().getUserId());
        }
        map.put("videoId", videoId);
        map.put("content", content);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the parentId key
        // out of the form entirely.
        if (!TextUtils.isEmpty(parentId)) {
            map.put("parentId", parentId);
        }
        OkHttpUtils.getInstance().post(Http.SENDCHAT, map, onBaseDataListener);
    }
}
