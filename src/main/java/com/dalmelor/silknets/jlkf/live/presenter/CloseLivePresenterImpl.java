/*
 * Sends a close request through a model it creates itself and turns the model's JSON reply into
 * view callbacks. The presenter passes itself to the model as the listener, so results come back
 * through onNewData or onError. A reply whose code field is "200" has its data object parsed into
 * a CloseLiveBean for the view. Any other code shows a fixed failure string.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.CloseLiveModel;
import com.dalmelor.silknets.jlkf.live.model.CloseLiveModelImpl;
import com.dalmelor.silknets.jlkf.live.view.CloseLiveView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.CloseLiveBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseLivePresenterImpl implements CloseLivePresenter, OnBaseDataListener {

    private final CloseLiveView closeLiveView;
    private final CloseLiveModel closeLiveModel;

    public CloseLivePresenterImpl(CloseLiveView closeLiveView) {
        this.closeLiveView = closeLiveView;
        closeLiveModel = new CloseLiveModelImpl();
    }

    @Override
    public void closeLive(String key) {
        closeLiveModel.closeLive(key, this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            root.getString("message");
            if ("200".equals(code)) {
                CloseLiveBean closeLiveBean = CloseLiveBean.objectFromData(root.getJSONObject("data").toString());
                closeLiveView.closeLive(closeLiveBean);
            } else {
                closeLiveView.showLoadFailMsg("00");
            }
        } catch (JSONException e) {
            // A reply that fails to parse is only printed, and the view gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Only the error code "0x000" reaches the view; other codes are dropped without a message.
        if ("0x000".equals(code)) {
            closeLiveView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
