/*
 * Loads the focus list of live broadcasts through a model it creates and passes the list to a
 * view. The presenter serves as the model's listener, so replies reach onNewData and failures
 * reach onError. On code "200" the list is read from data, then params, then the livebroad array.
 * Any other code shows the reply's message.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.LiveFocusModel;
import com.dalmelor.silknets.jlkf.live.model.LiveFocusModelImpl;
import com.dalmelor.silknets.jlkf.live.view.LiveFocusView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveForcusPresenterImpl implements LiveFocusPresenter, OnBaseDataListener {

    private final LiveFocusView liveFocusView;
    private final LiveFocusModel liveFocusModel;

    public LiveForcusPresenterImpl(LiveFocusView liveFocusView){
        this.liveFocusView = liveFocusView;
        liveFocusModel = new LiveFocusModelImpl();
    }

    @Override
    public void getLiveFocus() {
        liveFocusModel.getLiveFocus(this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            String msg = root.getString("message");
            if ("200".equals(code)){
                // Every step of this nested path is required. A missing data, params or livebroad
                // key throws and is handled in the catch block below.
                List<LiveSignBean.LiveBroadBean> liveBroadBeen = LiveSignBean.LiveBroadBean.arrayLiveBroadBeanFromData(root.getJSONObject("data").getJSONObject("params").getJSONArray("livebroad").toString());
                liveFocusView.addFocusLives(liveBroadBeen);
            }else {
                liveFocusView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Besides the printed trace, a parse failure still reaches the view as showLoadFailMsg
            // with an empty string.
            liveFocusView.showLoadFailMsg("");
        }
    }

    @Override
    public void onError(String code) {
        // Error codes other than "0x000" produce no view callback.
        if ("0x000".equals(code)){
            liveFocusView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
