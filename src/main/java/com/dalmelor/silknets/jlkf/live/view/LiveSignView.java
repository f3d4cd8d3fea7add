/*
 * View callback contract that adds addSigns, which delivers a list of LiveSignBean to the
 * implementer.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import java.util.List;

public interface LiveSignView extends YuBaseView {
    void addSigns(List<LiveSignBean> signs);
}
