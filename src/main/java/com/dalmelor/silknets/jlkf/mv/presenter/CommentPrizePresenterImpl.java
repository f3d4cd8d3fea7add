/*
 * Joins a CommentPrizeView to a CommentPrizeModelImpl: prizeOrCancle forwards to the model with
 * this object as the listener, and the reply returns through onNewData or onError. A parsed reply
 * whose code is "200" triggers the view's prizeOrCancle callback, and any other code shows the
 * server's message.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.CommentPrizeModel;
import com.dalmelor.silknets.jlkf.mv.model.CommentPrizeModelImpl;
import com.dalmelor.silknets.jlkf.mv.view.CommentPrizeView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPrizePresenterImpl implements CommentPrizePresenter, OnBaseDataListener {

    private final CommentPrizeView commentPrizeView;
    private final CommentPrizeModel commentPrizeModel;

    public CommentPrizePresenterImpl(CommentPrizeView view) {
        commentPrizeView = view;
        commentPrizeModel = new CommentPrizeModelImpl();
    }

    @Override
    public void prizeOrCancle(String videoId, String prize, String commentId) {
        commentPrizeModel.prizeOrCancle(videoId, prize, commentId, this);
    }

    @Override
    public void onNewData(Object data) {
        // data must be non-null for toString. A reply that is not JSON, or lacks "code" or
        // "message", goes to the catch, and the view gets no call.
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("message");
            if ("200".equals(code)) {
                commentPrizeView.prizeOrCancle();
            } else {
                commentPrizeView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msgCode) {
        // Only the code "0x000" reaches the view, as the fixed no-network text, and any other
        // error code produces no view call.
        if ("0x000".equals(msgCode)) {
            commentPrizeView.showLoadFailMsg("无网络");
        }
    }
}
