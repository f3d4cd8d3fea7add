/*
 * Shows live signs from a cached copy of the last successful reply, then refreshes them from the
 * network. getLiveSigns reads the string stored under live_type_info and passes its signs to the
 * view before asking the model. onNewData stores each code "200" reply under that same key and
 * shows the new list. Both paths read the list from data, then params, then the livesign array.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import android.content.Context;

import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.jlkf.live.model.LiveSignModel;
import com.dalmelor.silknets.jlkf.live.model.LiveSignModelImpl;
import com.dalmelor.silknets.jlkf.live.view.LiveSignView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveSignPresenterImpl implements LiveSignPresenter, OnBaseDataListener {
    /**
     * Only setContext assigns this field, and the constructor leaves it null. The cache is read
     * and written through it, so setContext has to run before getLiveSigns or any reply.
     */
    private Context mContext;
    private final LiveSignView liveSignView;
    private final LiveSignModel liveSignModel;

    public LiveSignPresenterImpl(LiveSignView liveSignView) {
        this.liveSignView = liveSignView;
        liveSignModel = new LiveSignModelImpl();
    }

    @Override
    public void getLiveSigns(String getLive, String pageNo, String pageSize) {
        // An empty cached string skips straight to the network request. With a cached string, the
        // view can receive addSigns twice: once from the cache and once from the reply.
        if (!StringUtils.isEmpty(ShareprefUtils.getString(mContext,"live_type_info"))){
            try {
                JSONObject jsons = new JSONObject(ShareprefUtils.getString(mContext,"live_type_info"));
                List<LiveSignBean> liveSignBeen = LiveSignBean.arrayLiveSignBeanFromData(jsons.getJSONObject("data")
                        .getJSONObject("params").getJSONArray("livesign").toString());
                liveSignView.addSigns(liveSignBeen);
            } catch (JSONException e) {
                // A cached string that no longer parses is printed and ignored, and the network
                // request below still goes out.
                e.printStackTrace();
            }
        }
        liveSignModel.getLiveSigns(getLive, pageNo, pageSize, this);
    }

    @Override
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            String msg = root.getString("message");
            if ("200".equals(code)) {
                // The raw reply is stored before it is parsed. A code "200" reply whose livesign
                // path is malformed is therefore still cached, and the next getLiveSigns call
                // reads it again.
                ShareprefUtils.saveString(mContext,"live_type_info",data.toString());
                List<LiveSignBean> liveSignBeen = LiveSignBean.arrayLiveSignBeanFromData(root.getJSONObject("data")
                        .getJSONObject("params").getJSONArray("livesign").toString());
                liveSignView.addSigns(liveSignBeen);
            } else {
                liveSignView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure is reported to the view with an empty message, even after the reply
            // has been cached.
            liveSignView.showLoadFailMsg("");
        }
    }

    @Override
    public void onError(String code) {
        if ("0x000".equals(code)) {
            liveSignView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
