package com.dalmelor.silknets.booking.action;

/**
 * 预订模块的Action类型常量
 * 
 */
public interface BookActionType {
    // 搜索酒店
    int getHotel = 1;
    // 搜索单程机票
    int getOneWayFlight = 2;
    // 搜索往返机票
    int getRoundWayFlight = 3;
    // 获取机票始发城市
    int getStartCity = 4;
    // 获取机票目的城市
    int getDestCity = 5;

    // 获取城市列表
    int getHotelCity = 6;

    // 获取省份列表
    int getProvince = 7;

    // 获取酒店详情
    int getHotelDetails = 8;
}
