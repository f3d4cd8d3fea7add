/*
 * Requests the details of one live session through a model it builds and hands the parsed result
 * to a view. The presenter is the model's listener, so the reply reaches onNewData and failures
 * reach onError. On code "200" the data object is parsed into a LiveBean for getLiveInfo.
 * Otherwise the reply's message is shown.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.LiveModel;
import com.dalmelor.silknets.jlkf.live.model.LiveModelImpl;
import com.dalmelor.silknets.jlkf.live.view.LiveView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePresenterImpl implements LivePresenter, OnBaseDataListener {

    private final LiveView liveView;
    private final LiveModel liveModel;

    public LivePresenterImpl(LiveView liveView) {
        this.liveView = liveView;
        liveModel = new LiveModelImpl();
    }

    @Override
    public void getLiveInfo(String liveName, String sign) {
        liveModel.getLiveInfo(liveName, sign, this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            String msg = root.getString("message");
            if ("200".equals(code)) {
                LiveBean liveBean = LiveBean.objectFromData(root.getJSONObject("data").toString());
                liveView.getLiveInfo(liveBean);
            } else {
                liveView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is printed, and the view gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Only "0x000" shows a message; other codes are ignored.
        if ("0x000".equals(code)) {
            liveView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
