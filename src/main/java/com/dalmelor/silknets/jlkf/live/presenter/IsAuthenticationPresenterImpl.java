/*
 * Asks a model it creates whether authentication holds and reports the answer to a view. The
 * presenter is passed as the model's listener, so the reply returns through onNewData and failures
 * through onError. A code of "200" calls the view's isAuthentication with no data. Any other code
 * passes the reply's message to showLoadFailMsg.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.IsAuthenticationModel;
import com.dalmelor.silknets.jlkf.live.model.IsAuthenticationModelImpl;
import com.dalmelor.silknets.jlkf.live.view.IsAuthenticationView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class IsAuthenticationPresenterImpl implements IsAuthenticationPresenter,OnBaseDataListener {

    private final IsAuthenticationView isAuthenticationView;
    private final IsAuthenticationModel isAuthenticationModel;

    public IsAuthenticationPresenterImpl(IsAuthenticationView isAuthenticationView){
        this.isAuthenticationView = isAuthenticationView;
        isAuthenticationModel = new IsAuthenticationModelImpl();
    }

    @Override
    public void isAuthentication() {
        isAuthenticationModel.isAuthentivation(this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            String msg = root.getString("message");
            if ("200".equals(code)) {
                isAuthenticationView.isAuthentication();
            } else {
                isAuthenticationView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            // Replies that cannot be parsed are printed and produce no view callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Only "0x000" is surfaced to the view; other error codes have no effect.
        if ("0x000".equals(code)) {
            isAuthenticationView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
