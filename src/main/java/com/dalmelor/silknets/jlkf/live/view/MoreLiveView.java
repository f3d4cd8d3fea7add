/*
 * View callback contract with two outcomes: showMoreLive delivers a list of broadcasts, and noItem
 * carries no data.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import java.util.List;

public interface MoreLiveView extends YuBaseView {
    void showMoreLive(List<LiveSignBean.LiveBroadBean> data);
    void noItem();
}
