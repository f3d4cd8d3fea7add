/*
 * Event carrying a city string and a type code set by the constructor: ADD_START_CITY is 0 and
 * ADD_END_CITY is 1.
 */
package com.dalmelor.silknets.travel.msg;

public class CityEvent {

    public static final int ADD_START_CITY = 0;
    public static final int ADD_END_CITY = 1;

    public int type;
    public String city;

    public CityEvent(int type, String city) {
        this.type = type;
        this.city = city;
    }
}
