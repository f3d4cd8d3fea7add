/*
 * Callback pair: onSaveModify hands over the latest Poi list, and onCancelModify carries no data.
 */
package com.dalmelor.silknets.travel.interfaces;

import com.dalmelor.silknets.travel.bean.Poi;

import java.util.ArrayList;

public interface TripDetailCallBack {

    /**
     * 保存修改动作
     *
     * @param pois 最新的poi 列表数据
     */
    void onSaveModify(ArrayList<Poi> pois);


    /**
     * 取消修改回调
     */
    void onCancelModify();

}
