/*
 * Callbacks that receive loaded home type beans or a failure message.
 */
package com.dalmelor.silknets.jlkf.mine.views;

import com.dalmelor.silknets.jlkf.other.bean.HomeTypeBean;

import java.util.List;

public interface HomeTypeView {
    void addType(List<HomeTypeBean> datas);
    void showLoadFailMsg(String msg);
}
