/*
 * View callback contract that adds getLiveInfo, which hands the implementer a single LiveBean.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.LiveBean;

public interface LiveView extends YuBaseView {
    void getLiveInfo(LiveBean liveBean);
}
