/*
 * View callback contract that adds addCarouses, which delivers a list of LiveCarouseBean to the
 * implementer.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.LiveCarouseBean;

import java.util.List;

public interface LiveCarouselView extends YuBaseView {
    void addCarouses(List<LiveCarouseBean> carouses);
}
