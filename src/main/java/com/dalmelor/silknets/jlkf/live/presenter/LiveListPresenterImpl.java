/*
 * Fetches one page of live broadcasts of a given type through a model it creates and passes the
 * list to a view. getLiveList hands all three string arguments and this presenter to the model.
 * The reply returns through onNewData, or a failure through onError. On code "200" the livebroad
 * array under data and params becomes the list for addLives. Other codes show the reply's message.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.LiveListModel;
import com.dalmelor.silknets.jlkf.live.model.LiveListModelImpl;
import com.dalmelor.silknets.jlkf.live.view.LiveListView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveListPresenterImpl implements LiveListPresenter, OnBaseDataListener {

    private final LiveListView liveListView;
    private final LiveListModel liveListModel;

    public LiveListPresenterImpl(LiveListView liveListView) {
        this.liveListView = liveListView;
        liveListModel = new LiveListModelImpl();
    }

    @Override
    public void getLiveList(String type, String pageNo, String pageSize) {
        liveListModel.getLiveSigns(type,pageNo,pageSize,this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            String msg = root.getString("message");
            if ("200".equals(code)){
                // A missing data, params or livebroad key is tolerated here and still yields
                // addLives with an empty list, so a page with no results reaches the view as an
                // empty list rather than an error.
                if (root.has("data")) {
                    JSONObject datas = root.getJSONObject("data");
                    List<LiveSignBean.LiveBroadBean> liveBroadBeen = new ArrayList<>();
                    // Both keys are checked before reading, so an absent params object does not
                    // throw. A params value that is not an object still throws, though.
                    if (datas.has("params") && datas.getJSONObject("params").has("livebroad")) {
                        liveBroadBeen = LiveSignBean.LiveBroadBean.arrayLiveBroadBeanFromData(datas.getJSONObject("params").getJSONArray("livebroad").toString());
                    }
                    liveListView.addLives(liveBroadBeen);
                }else{
                    liveListView.addLives(new ArrayList<LiveSignBean.LiveBroadBean>());
                }
            }else {
                liveListView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors, such as livebroad holding something other than an array, still notify
            // the view, with an empty message.
            liveListView.showLoadFailMsg("");
        }
    }

    @Override
    public void onError(String code) {
        if ("0x000".equals(code)){
            liveListView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
