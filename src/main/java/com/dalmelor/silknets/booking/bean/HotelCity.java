package com.dalmelor.silknets.booking.bean;

/**
 * 中文站酒店城市, one element of the /cities/tc array; picked in BookCityFragment and posted over
 * the RxBus in an EventHotelCity.
 */
public class HotelCity {

    private String name;

    /**
     * Null until a value is filled in; this class never sets it.
     */
    public String getName() {
        return name;
    }
}
