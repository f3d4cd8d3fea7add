/*
 * Loads the gift list through a model it creates and feeds the list to a view. The presenter acts
 * as the model's listener, so results come back through onNewData and failures through onError. A
 * code of "200" turns the data array into GiftListBean objects for addGiftList. Any other code
 * shows the reply's message.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.GiftListModel;
import com.dalmelor.silknets.jlkf.live.model.GiftListModelImpl;
import com.dalmelor.silknets.jlkf.live.view.GiftListView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.GiftListBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftListPresenterImpl implements GiftListPresenter,OnBaseDataListener{

    private GiftListView giftListView;
    private GiftListModel giftListModel;

    public GiftListPresenterImpl(GiftListView giftListView){
        this.giftListView = giftListView;
        giftListModel = new GiftListModelImpl();
    }

    @Override
    public void getGiftList() {
        giftListModel.getGiftList(this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            String msg = root.getString("message");
            if ("200".equals(code)){
                JSONArray datas = root.getJSONArray("data");
                List<GiftListBean> giftListBeen = GiftListBean.arrayGiftListBeanFromData(datas.toString());
                giftListView.addGiftList(giftListBeen);
            }else {
                giftListView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the view is not told of the failure.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Error codes other than "0x000" are dropped without reaching the view.
        if ("0x000".equals(code)){
            giftListView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
