package com.dalmelor.silknets.booking.interfaces;

/**
 * Status codes stored in BookHotelStore.mStatus and read by listeners after a change event.
 */
public interface BookStatus {
     int StatusSucceed=1;
     int StatusError=2;
    /**
     * 获取省份错误
     */
     int ProvinceError=3;
       /**
         * 获取省份成功
         */
     int ProvinceSucceed=4;

    /**
     *获取酒店城市 成功
     */
     int HotelCitySucceed=5;
    /**
     *获取酒店城市 出错
     */
     int HotelCityError=6;
    /**
     *找酒店  出错
     */
     int StatusHotelError=7;
}
