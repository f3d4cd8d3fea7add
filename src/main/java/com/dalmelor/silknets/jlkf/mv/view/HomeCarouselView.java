/*
 * Standalone view contract, not based on the shared base view, with one callback for CarouseBean
 * items and one for a failure message.
 */
package com.dalmelor.silknets.jlkf.mv.view;

import com.dalmelor.silknets.jlkf.other.bean.CarouseBean;

import java.util.List;

public interface HomeCarouselView {

    /**
     * 显示轮播图
     */
    void addCarousel(List<CarouseBean> datas);

    void showLoadFailMsg(String msg);

}
