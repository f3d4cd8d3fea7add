package com.dalmelor.silknets.ticket.bean;

import java.util.List;

/**
 * First entry of data.hotelDetail of /hotel/detail.
 */
public class HotelDetails {

    /**
     * 酒店ID
     */
    private String hotelId;
    /**
     * 图片, grouped by room
     */
    private List<DetailsImage> images;
}
