/*
 * Standalone view contract, not based on the shared base view, with one callback for HomeTypeBean
 * items and one for a failure message.
 */
package com.dalmelor.silknets.jlkf.mv.view;

import com.dalmelor.silknets.jlkf.other.bean.HomeTypeBean;

import java.util.List;

public interface HomeTypeView {

    /**
     * 显示已知类目
     */
    void addType(List<HomeTypeBean> datas);


    void showLoadFailMsg(String msg);

}
