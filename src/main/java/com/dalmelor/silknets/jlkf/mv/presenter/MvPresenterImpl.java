/*
 * Loads one MV's detail record and keeps the view's progress indicator around the request. loadMv
 * shows progress, then asks a model created in the constructor, with this object as the callback.
 * A "200" reply has its data object parsed into an MvDetailBean for the view; other codes show the
 * message. Each callback hides progress on every path, so each show is followed by one hide.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.MvModel;
import com.dalmelor.silknets.jlkf.mv.model.MvModelImpl;
import com.dalmelor.silknets.jlkf.mv.view.MvView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.MvDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  mv详情P层实现
 */
public class MvPresenterImpl implements MvPresenter, OnBaseDataListener {
    private final MvModel mvModel;
    private final MvView mvView;

    public MvPresenterImpl(MvView mvView) {
        this.mvView = mvView;
        this.mvModel = new MvModelImpl();
    }
    @Override
    public void onNewData(Object data) {

        try {
            JSONObject jo = new JSONObject(data.toString());
            String code = jo.getString("code");
            String msg = jo.getString("message");
            if("200".equals(code)){
                JSONObject datas = jo.getJSONObject("data");
                MvDetailBean mvDetailBean = MvDetailBean.objectFromData(datas.toString());
                mvView.showMvDetails(mvDetailBean);
            }else{
                mvView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }finally{
            // Runs even when parsing throws, so a malformed reply still clears the progress
            // indicator.
            mvView.hideProgress();
        }

    }

    @Override
    public void onError(String code) {
        if("0x000".equals(code)){
            mvView.showLoadFailMsg("无网络");
        }
        // Progress is hidden for every error code, not only the no-network one.
        mvView.hideProgress();
    }

    @Override
    public void loadMv(String mvId) {
        mvView.showProgress();
        mvModel.loadMvdetails(mvId,this);
    }
}
