/*
 * Loads carousel entries through a model it creates and hands them to a view. loadLiveCarouses
 * registers this presenter as the model's listener. The reply arrives later in onNewData, or a
 * failure in onError. On code "200" the data array becomes a list of LiveCarouseBean for
 * addCarouses; on any other code the reply's message is shown.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.LiveCarouselModel;
import com.dalmelor.silknets.jlkf.live.model.LiveCarouselModelImpl;
import com.dalmelor.silknets.jlkf.live.view.LiveCarouselView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveCarouseBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveCarousePresenterImpl implements LiveCarousePresenter,OnBaseDataListener {

    private LiveCarouselView liveCarouselView;
    private LiveCarouselModel liveCarouselModel;

    public LiveCarousePresenterImpl(LiveCarouselView liveCarouselView){
        this.liveCarouselView = liveCarouselView;
        liveCarouselModel = new LiveCarouselModelImpl();
    }

    @Override
    public void loadLiveCarouses() {
        liveCarouselModel.getLiveCarouse(this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            String msg = root.getString("message");
            if ("200".equals(code)){
                // The data key must hold an array. A missing key or an object there throws, and
                // control falls to the catch block.
                JSONArray datas = root.getJSONArray("data");
                List<LiveCarouseBean> liveCarouseBeen = LiveCarouseBean.arrayLiveCarouseBeanFromData(datas.toString());
                liveCarouselView.addCarouses(liveCarouseBeen);
            }else {
                liveCarouselView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            // A parse failure gives no view callback, only a printed stack trace.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Only "0x000" shows a message; any other error code is ignored.
        if ("0x000".equals(code)){
            liveCarouselView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
