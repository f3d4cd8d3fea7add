package com.dalmelor.silknets.ticket.bean;

/**
 * One hotel of the list search ("data" array of /hotel/list); the list adapter reads the fields
 * directly.
 */
public class HotelListResult {

    public String hotelId;
    public String HotelName;
    /**
     * imgUrl starts empty rather than null. price is a string, not a number.
     */
    public String imgUrl = "";
    public String price;
    public String address;
    /**
     * 评分 0..5
     */
    public double CommentPoint;
    /**
     * 星级
     */
    public int StarRate;

    public String getHotelId() {
        return hotelId;
    }
}
