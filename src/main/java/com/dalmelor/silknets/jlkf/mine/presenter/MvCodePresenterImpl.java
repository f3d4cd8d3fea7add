/*
 * Fetches a token through MvCodeModelImpl, acting as the model's own result listener, then parses
 * the JSON reply and gives the view either the token or the server message. No Handler is used, so
 * view calls run on whichever thread the model delivers results on.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import com.dalmelor.silknets.jlkf.mine.moudle.module_i.MvCodeModel;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.MvCodeModelImpl;
import com.dalmelor.silknets.jlkf.mine.views.MvCodeView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MvCodePresenterImpl implements MvCodePresfenter, OnBaseDataListener {
    private final MvCodeModel mvCodeModel;
    private final MvCodeView mvCodeView;

    public MvCodePresenterImpl(MvCodeView mvCodeView) {
        this.mvCodeView = mvCodeView;
        this.mvCodeModel =new MvCodeModelImpl();
    }

    @Override
    public void getMvCode() {
        mvCodeModel.getMvCode(this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject json = new JSONObject(data.toString());
            String code = json.getString("code");
            // This field is read before the code is checked. A reply that lacks message therefore
            // throws, is only printed below, and calls neither view method.
            String msg = json.getString("message");
            if ("200".equals(code)) {
                String token = json.getString("data");
                mvCodeView.getToken(token);
            } else {
                mvCodeView.showLoadFailMsg(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        mvCodeView.showLoadFailMsg(code);
    }
}
