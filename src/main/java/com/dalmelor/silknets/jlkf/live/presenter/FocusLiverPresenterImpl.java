/*
 * Sends a focus change for a broadId through a model it creates and reports the outcome to a view.
 * The model calls back into this presenter as its listener. Code "200" triggers the view's
 * focusLiver callback with no payload. Any other code shows the reply's message.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.FocusLiverModel;
import com.dalmelor.silknets.jlkf.live.model.FocusLiverModelImpl;
import com.dalmelor.silknets.jlkf.live.view.FocusLiverView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusLiverPresenterImpl implements FocusLiverPresenter, OnBaseDataListener {

    private final FocusLiverModel focusLiverModel;
    private FocusLiverView focusLiverView;

    public FocusLiverPresenterImpl(FocusLiverView focusLiverView){
        this.focusLiverView = focusLiverView;
        focusLiverModel = new FocusLiverModelImpl();
    }

    @Override
    public void FocusLiver(String broadId,String focus) {
        focusLiverModel.focusLiver(broadId,focus, this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            String msg = root.getString("message");
            if ("200".equals(code)) {
                focusLiverView.focusLiver();
            } else {
                focusLiverView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            // A reply that fails to parse is only printed, so the view hears nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Only "0x000" is shown; other error codes are ignored.
        if ("0x000".equals(code)) {
            focusLiverView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
