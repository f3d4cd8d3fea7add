/*
 * Turns booking requests into BookAction objects and posts them through the inherited postAction.
 * Each method only packs a type constant and its payload, and onCreate and onDestroy do nothing.
 */
package com.dalmelor.silknets.booking.action;

import com.dalmelor.silknets.base.actions.ActionsCreator;
import com.dalmelor.silknets.ticket.bean.SearchHotel;
import com.dalmelor.silknets.ticket.bean.SearchHotelDetails;

/**
 * 预订模块Action创建类
 *
 */
public class BookActionCreator extends ActionsCreator {

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取城市列表
     */
    public void getCities(){

        // Uses the same getHotelCity type as getHotelCity(key) but with null data, so a handler
        // can tell the two apart only by the payload.
        postAction(new BookAction(BookActionType.getHotelCity, null));
    }

    /**
     * 获取省份列表
     */
    public void getProvince(){

        postAction(new BookAction(BookActionType.getProvince, null));
    }

    /**
     * 获取搜索城市列表
     */
    public void getHotelCity(String key){

        postAction(new BookAction(BookActionType.getHotelCity, key));
    }

    /**
     * 搜索酒店
     */
    public void searchHotel(SearchHotel searchHotel){

        postAction(new BookAction(BookActionType.getHotel, searchHotel));
    }

    /**
     * 获取酒店详情
     */
    public void getHotelDetails(SearchHotelDetails searchHotel){

        postAction(new BookAction(BookActionType.getHotelDetails, searchHotel));
    }
}
