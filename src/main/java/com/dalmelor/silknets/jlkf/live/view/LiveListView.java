/*
 * View callback contract that adds addLives, which delivers a list of LiveSignBean.LiveBroadBean
 * items.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import java.util.List;

public interface LiveListView extends YuBaseView {
    void addLives(List<LiveSignBean.LiveBroadBean> lives);
}
