/*
 * Joins an MvChatView to an MvChatModelImpl. sendChat posts the entry with this object as the
 * listener. A "200" reply calls the view's addChat with no arguments, any other code shows the
 * server's message, and "0x000" errors show the fixed no-network text.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.MvChatModel;
import com.dalmelor.silknets.jlkf.mv.model.MvChatModelImpl;
import com.dalmelor.silknets.jlkf.mv.view.MvChatView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MvChatPresenterImpl implements MvChatPresenter, OnBaseDataListener {
    private MvChatView chatView;
    private MvChatModel chatModel;

    public MvChatPresenterImpl(MvChatView view) {
        chatView = view;
        chatModel = new MvChatModelImpl();
    }

    @Override
    public void onNewData(Object data) {
        // A null data, a non-JSON body, or a missing "code" or "message" lands in the catch, and
        // the view gets no call.
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("message");
            if ("200".equals(code)) {
                chatView.addChat();
            } else {
                chatView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msgCode) {
        // Any error code except "0x000" leaves the view uninformed.
        if ("0x000".equals(msgCode)) {
            chatView.showLoadFailMsg("无网络");
        }
    }

    @Override
    public void sendChat(String videoId, String content, String parentId) {
        chatModel.chat(videoId, content, parentId, this);
    }
}
