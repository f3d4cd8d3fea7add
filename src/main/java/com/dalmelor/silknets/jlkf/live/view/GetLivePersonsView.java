/*
 * View callback contract that adds getLivePersons, which delivers a list of LivePersonsBean to the
 * implementer.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.LivePersonsBean;

import java.util.List;

public interface GetLivePersonsView extends YuBaseView {
    void getLivePersons(List<LivePersonsBean> personsBeans);
}
