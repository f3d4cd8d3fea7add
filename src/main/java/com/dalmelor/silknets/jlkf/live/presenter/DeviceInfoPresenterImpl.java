/*
 * Looks up device details for a broadId through a model it builds itself and reports the JSON
 * reply to a view. The presenter registers itself as the model's listener, so a reply comes back
 * through onNewData and a failure through onError. On code "200" the data object becomes a
 * LiveBroadBean for showDeviceInfo. On any other code the reply's message text is shown instead.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.DeviceInfoModel;
import com.dalmelor.silknets.jlkf.live.model.DeviceInfoModelImpl;
import com.dalmelor.silknets.jlkf.live.view.DeviceInfoView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoPresenterImpl implements DeviceInfoPresenter, OnBaseDataListener {

    private final DeviceInfoView deviceInfoView;
    private final DeviceInfoModel deviceInfoModel;

    public DeviceInfoPresenterImpl(DeviceInfoView deviceInfoView) {
        this.deviceInfoView = deviceInfoView;
        deviceInfoModel = new DeviceInfoModelImpl();
    }

    @Override
    public void getDeviceInfo(String broadId) {
        deviceInfoModel.getDeviceInfo(broadId, this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            String code = root.getString("code");
            String msg = root.getString("message");
            if ("200".equals(code)) {
                JSONObject datas = root.getJSONObject("data");
                LiveSignBean.LiveBroadBean liveBroadBean = LiveSignBean.LiveBroadBean.objectFromData(datas.toString());
                deviceInfoView.showDeviceInfo(liveBroadBean);
            } else {
                deviceInfoView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            // Parse failures, including a missing code or message field, are printed and give the
            // view no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Error codes other than "0x000" leave the view untouched.
        if ("0x000".equals(code)) {
            deviceInfoView.showLoadFailMsg("\u65e0\u7f51\u7edc");
        }
    }
}
