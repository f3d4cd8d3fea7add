/*
 * Event pairing an int type code from 0 to 4 with an Object payload. Here ADD_START_CITY and
 * ADD_END_CITY are 1 and 2, not CityEvent's 0 and 1.
 */
package com.dalmelor.silknets.travel.msg;

public class TripEvent {

    public static final int ADD_POI = 0;
    public static final int ADD_START_CITY = 1;
    public static final int ADD_END_CITY = 2;
    public static final int ADD_TRIP = 3;
    public static final int UPDATE_TRIP = 4;

    public int type;
    public Object obj;

    public TripEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
