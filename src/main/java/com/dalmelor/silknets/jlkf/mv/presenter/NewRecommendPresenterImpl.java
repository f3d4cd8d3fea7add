/*
 * Loads a page of recommended MVs into a view. loadRecommendMvs forwards the page strings to a
 * model built in the constructor, with this object as the callback. For code "200" the reply must
 * hold a top-level "data" array, which becomes a HotMvBean list. Any other code shows the server
 * message.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.NewRecommendModelImpl;
import com.dalmelor.silknets.jlkf.mv.model.NewRecommendMvModel;
import com.dalmelor.silknets.jlkf.mv.view.NewRecommendView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.HotMvBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewRecommendPresenterImpl implements NewRecommendPresenter, OnBaseDataListener {

    private NewRecommendView newRecommendView;
    private NewRecommendMvModel newRecommendMvModel;

    public NewRecommendPresenterImpl(NewRecommendView newRecommendView) {
        this.newRecommendView = newRecommendView;
        this.newRecommendMvModel =new  NewRecommendModelImpl();
    }

    @Override
    public void loadRecommendMvs(String pageNo, String pageSize) {
        newRecommendMvModel.loadVideos(pageNo,pageSize,this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            // A JSONException is only printed, so the view is told nothing when the reply can't be
            // parsed.
            JSONObject jo = new JSONObject(data.toString());
            String code = jo.getString("code");
            String msg = jo.getString("message");
            if("200".equals(code)){
                JSONArray datas = jo.getJSONArray("data");
                List<HotMvBean> hotMvBeen = HotMvBean.arrayHotMvBeanFromData(datas.toString());
                // The parsed list is passed on without a null or empty check, so the view must
                // cope with whatever the parser returns.
                newRecommendView.loadRecommendMvs(hotMvBeen);
            }else{
                newRecommendView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Only "0x000" is shown, as a no-network message; other error codes produce no feedback.
        if("0x000".equals(code)){
            newRecommendView.showLoadFailMsg("无网络");
        }

    }
}
