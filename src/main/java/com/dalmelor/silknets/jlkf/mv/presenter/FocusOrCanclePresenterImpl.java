/*
 * Joins a FocusOrCancleView to a FocusOrCancleModelImpl. focusOrCancle starts the request with
 * this object as the listener, and the reply flows back here. A code of "200" calls the view's
 * focusMvOrCancle, and any other code shows the server's message.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.FocusOrCancleModel;
import com.dalmelor.silknets.jlkf.mv.model.FocusOrCancleModelImpl;
import com.dalmelor.silknets.jlkf.mv.view.FocusOrCancleView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusOrCanclePresenterImpl implements FocusOrCanclePresenter, OnBaseDataListener {
    private FocusOrCancleView focusOrCancleView;
    private FocusOrCancleModel focusOrCancleModel;

    public FocusOrCanclePresenterImpl(FocusOrCancleView view) {
        focusOrCancleView = view;
        focusOrCancleModel = new FocusOrCancleModelImpl();
    }

    @Override
    public void focusOrCancle(String videoId, String focus) {
        focusOrCancleModel.focusMvOrCancle(videoId, focus, this);
    }

    @Override
    public void onNewData(Object data) {
        // "message" is read before the code is checked, so even a "200" reply without it throws
        // into the catch, and the view is not told. A non-JSON body or a null data has the same
        // result.
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("message");
            if ("200".equals(code)) {
                focusOrCancleView.focusMvOrCancle();
            } else {
                focusOrCancleView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msgCode) {
        // Error codes other than "0x000" are not forwarded, and that one is shown as the fixed
        // no-network text.
        if ("0x000".equals(msgCode)) {
            focusOrCancleView.showLoadFailMsg("无网络");
        }
    }
}
