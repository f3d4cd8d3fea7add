package com.dalmelor.silknets.ticket.bean;

/**
 * Body of the hotel detail search (POST /hotel/detail).
 */
public class SearchHotelDetails {

    /**
     * 酒店ID
     */
    private String hotelId;

    /**
     * Sets the only field the detail request body carries.
     */
    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }
}
