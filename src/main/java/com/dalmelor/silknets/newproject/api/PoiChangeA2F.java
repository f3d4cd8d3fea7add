/*
 * Callback for delivering PoiMapItemBean lists: an initial bind, appended pages and a failure
 * signal.
 */
package com.dalmelor.silknets.newproject.api;

import com.dalmelor.silknets.newproject.bean.PoiMapItemBean;

import java.util.ArrayList;

public interface PoiChangeA2F {

    public void bindDatas(ArrayList<PoiMapItemBean> datas);

    // 设置上拉加载数据
    public void addDatas(ArrayList<PoiMapItemBean> msgDatas);

    // 加载器的状态
    public void errorDatas();

}
