/*
 * Generic callback that receives a list of added items of type T together with a day index.
 */
package com.dalmelor.silknets.travel.interfaces;

import java.util.List;

/**
 *  添加POi后的回调
 */
public interface TripAddPoiCallBack<T> {

    void onAddPoi(List<T> pois,int dayPos);

}
