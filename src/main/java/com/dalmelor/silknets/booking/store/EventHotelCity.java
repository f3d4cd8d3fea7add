/*
 * A message that carries a HotelCity over RxBus; BookHotelStore listens for it and keeps the city.
 */
package com.dalmelor.silknets.booking.store;

import com.dalmelor.silknets.booking.bean.HotelCity;

/**
 * 订阅发布的hotelcity
 */
public class EventHotelCity {
    public HotelCity city;

    public HotelCity getCity() {
        return city;
    }

    public void setCity(HotelCity city) {
        this.city = city;
    }
}
