/*
 * View callback contract that adds showDeviceInfo, which hands the implementer one
 * LiveSignBean.LiveBroadBean.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

public interface DeviceInfoView extends YuBaseView {
    void showDeviceInfo(LiveSignBean.LiveBroadBean liveBroadBean);
}
