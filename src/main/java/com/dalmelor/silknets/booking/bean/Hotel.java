package com.dalmelor.silknets.booking.bean;

/**
 * 中文站酒店, the element type of BookingApis.getTCHotel (whose body is not parsed yet).
 */
public class Hotel {
}
