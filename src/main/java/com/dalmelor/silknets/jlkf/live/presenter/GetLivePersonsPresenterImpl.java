/*
 * Fetches the people in a live room through a model it builds and passes the result to a view.
 * Calling getLivePersons hands this presenter to the model as the listener. The reply later
 * arrives in onNewData, or a failure in onError. On code "200" the data array is turned into a
 * list of LivePersonsBean for the view; otherwise the reply's message is shown.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.GetLivePersonsModel;
import com.dalmelor.silknets.jlkf.live.model.GetLivePersonsModelImpl;
import com.dalmelor.silknets.jlkf.live.view.GetLivePersonsView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.LivePersonsBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLivePersonsPresenterImpl implements GetLivePersonsPresenter, OnBaseDataListener {

    private final GetLivePersonsModel getLivePersonsModel;
    private final GetLivePersonsView getLivePersonsView;

    public GetLivePersonsPresenterImpl(GetLivePersonsView getLivePersonsView){
        this.getLivePersonsView = getLivePersonsView;
        getLivePersonsModel = new GetLivePersonsModelImpl();
    }

    @Override
    public void getLivePersons(String userId, String roomId) {
        getLivePersonsModel.getLivePersons(userId,roomId, this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            String msg = root.getString("message");
            if ("200".equals(code)) {
                // Here data must be a JSON array. An object or a missing key throws a
                // JSONException, which lands in the catch block below.
                JSONArray datas = root.getJSONArray("data");
                List<LivePersonsBean> livePersonsBeen = LivePersonsBean.arrayLivePersonsBeanFromData(datas.toString());
                getLivePersonsView.getLivePersons(livePersonsBeen);
            } else {
                getLivePersonsView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            // Parse failures are printed, and the view gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        if ("0x000".equals(code)) {
            getLivePersonsView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
