/*
 * Joins a HomeTypeView to a HomeTypeModelImpl. getHomeType fetches the type list with this object
 * as the listener. onNewData parses data.params.videocategory into HomeTypeBean objects for the
 * view, and any other server code becomes a failure message.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.HomeTypeModel;
import com.dalmelor.silknets.jlkf.mv.model.HomeTypeModelImpl;
import com.dalmelor.silknets.jlkf.mv.view.HomeTypeView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.HomeTypeBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeTypePresenterImpl implements HomeTypePresenter, OnBaseDataListener {
    private HomeTypeView homeTypeView;
    private HomeTypeModel homeTypeModel;

    public HomeTypePresenterImpl(HomeTypeView view) {
        homeTypeView = view;
        homeTypeModel = new HomeTypeModelImpl();
    }

    @Override
    public void getHomeType() {
        homeTypeModel.getTypeList(this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            // getInt accepts a JSON number or a numeric string, so a reply with code 200 or "200"
            // both pass the check below, while a non-numeric code throws into the catch.
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("message");
            if (200 == code) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject paramObject = dataObject.getJSONObject("params");
                JSONArray videocategory = paramObject.getJSONArray("videocategory");
                List<HomeTypeBean> searchBeen = HomeTypeBean.arrayHomeTypeBeanFromData(videocategory.toString());
                // Unlike the carousel presenter, the list goes to addType even when it is empty.
                homeTypeView.addType(searchBeen);
            } else {
                homeTypeView.showLoadFailMsg(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msgCode) {
        // Other error codes are ignored, and "0x000" shows the fixed no-network text.
        if ("0x000".equals(msgCode)) {
            homeTypeView.showLoadFailMsg("无网络");
        }
    }
}
