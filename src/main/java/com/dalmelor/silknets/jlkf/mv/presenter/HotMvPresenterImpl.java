/*
 * Joins a HotMvView to a HotMvModelImpl. loadHotMvs passes the category, weight and paging values
 * to the model with this object as the listener. The presenter stores no page position, so each
 * call must supply the page number it wants. onNewData parses data.params.video into
 * RecommendListBean.VideoBean items and hands that page to the view.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.HotMvModel;
import com.dalmelor.silknets.jlkf.mv.model.HotMvModelImpl;
import com.dalmelor.silknets.jlkf.mv.view.HotMvView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.RecommendListBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotMvPresenterImpl implements HotMvPresenter, OnBaseDataListener {

    private final HotMvView hotMvView;
    private final HotMvModel hotMvModel;

    public HotMvPresenterImpl(HotMvView hotMvView) {
        this.hotMvView = hotMvView;
        hotMvModel = new HotMvModelImpl();
    }

    @Override
    public void loadHotMvs(String categoryId, String weight, String pageNo, String pageSize) {
        hotMvModel.loadHotMv(categoryId, weight, pageNo, pageSize, this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            // getString also accepts a numeric code, so a code of 200 becomes "200" and still
            // matches.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("message");
            if ("200".equals(code)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject params = dataObject.getJSONObject("params");
                // Hot videos share the RecommendListBean.VideoBean shape, so the array is parsed
                // with that bean's parser.
                JSONArray jsonArray = params.getJSONArray("video");
                List<RecommendListBean.VideoBean> hotMvBeen = RecommendListBean.VideoBean.arrayVideoBeanFromData(jsonArray.toString());
                // The parsed page goes to the view whether or not it is empty.
                hotMvView.loadHotMvs(hotMvBeen);
            } else {
                hotMvView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msgCode) {
        // Only "0x000" is shown, as the fixed no-network text.
        if ("0x000".equals(msgCode)) {
            hotMvView.showLoadFailMsg("无网络");
        }
    }
}
