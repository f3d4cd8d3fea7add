/*
 * Joins a HomeCarouselView to a HomeCarouseModelImpl. loadCarouse requests entries for a vtId with
 * this object as the listener. onNewData then walks the reply down to an array and turns it into
 * CarouseBean objects for the view, while failures become messages. The presenter keeps no state
 * beyond its view and model.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.HomeCarouseModel;
import com.dalmelor.silknets.jlkf.mv.model.HomeCarouseModelImpl;
import com.dalmelor.silknets.jlkf.mv.view.HomeCarouselView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.CarouseBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeCarousePresenterImpl implements HomeCarousePresenter, OnBaseDataListener {

    private final HomeCarouselView carouselView;
    private final HomeCarouseModel homeCarouseModel;

    public HomeCarousePresenterImpl(HomeCarouselView carouselView) {
        this.carouselView = carouselView;
        homeCarouseModel = new HomeCarouseModelImpl();
    }

    @Override
    public void loadCarouse(String vtId) {
        homeCarouseModel.getCarouseList(vtId, this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("message");
            if ("200".equals(code)) {
                // The entries sit at data.params.videofigure, and if any level is missing,
                // getJSONObject or getJSONArray throws and the catch ends handling without a view
                // call.
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject paramObject = dataObject.getJSONObject("params");
                JSONArray videofigure = paramObject.getJSONArray("videofigure");
                List<CarouseBean> carouseBeen = CarouseBean.arrayCarouseBeanFromData(videofigure.toString());
                // An empty array never reaches the view, so addCarousel is only called with at
                // least one entry and the view keeps whatever it showed before.
                if (carouseBeen.size() > 0) {
                    carouselView.addCarousel(carouseBeen);
                }
            } else {
                carouselView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msgCode) {
        // Only "0x000" is reported, as the fixed no-network text.
        if ("0x000".equals(msgCode)) {
            carouselView.showLoadFailMsg("无网络");
        }
    }
}
