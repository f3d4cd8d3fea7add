/*
 * Passes page requests to MoreLiveModelImpl and, as that model's listener, turns its JSON replies
 * into MoreLiveView calls. A reply with code "200" shows the first entry's broadcasts or an empty
 * state; other codes show the server message.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.MoreLiveModel;
import com.dalmelor.silknets.jlkf.live.model.MoreLiveModelImpl;
import com.dalmelor.silknets.jlkf.live.view.MoreLiveView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreLivePresenterImpl implements MoreLivePresenter, OnBaseDataListener {

    private MoreLiveView moreLiveView;
    private MoreLiveModel moreLiveModel;

    public MoreLivePresenterImpl(MoreLiveView moreLiveView) {
        this.moreLiveView = moreLiveView;
        this.moreLiveModel = new MoreLiveModelImpl();
    }

    @Override
    public void loadMoreLive(String signId, String pageNo, String pageSize) {

        // Passes this presenter as the listener, so the reply returns through onNewData or
        // onError.
        moreLiveModel.loadMoreLive(signId, pageNo, pageSize, this);

    }

    @Override
    public void onNewData(Object data) {

        try {
            // The reply is taken from toString(), so a null data throws NullPointerException,
            // which the JSONException catch does not handle.
            JSONObject jsonObject = new
                    JSONObject(data.toString());
            // getString throws JSONException when code or message is missing; that is caught below
            // and the view then gets no callback.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("message");
            if ("200".equals(code)) {
                JSONArray dataJsonArray = jsonObject.getJSONArray("data");
                // json转bean
                List<LiveSignBean> moreLiveBean = LiveSignBean.arrayLiveSignBeanFromData(dataJsonArray.toString());
                // Only the first LiveSignBean is used: a data array of three entries shows just
                // the first entry's liveBroad, and an empty array calls noItem.
                if (moreLiveBean.size() > 0) {
                    moreLiveView.showMoreLive(moreLiveBean.get(0).liveBroad);
                } else {
                    moreLiveView.noItem();
                }
            } else {
                moreLiveView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Only the error code "0x000" is reported, as a no-network message; any other code leaves
        // the view without feedback.
        if ("0x000".equals(code)) {
            moreLiveView.showLoadFailMsg("无网络");
        }
    }
}
