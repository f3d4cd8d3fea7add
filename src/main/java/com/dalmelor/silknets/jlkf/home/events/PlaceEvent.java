/*
 * Pairs an integer position with a city name, both given to the constructor and changeable through
 * the setters.
 */
package com.dalmelor.silknets.jlkf.home.events;

public class PlaceEvent {

    private int pos;
    private String mCity;


    public PlaceEvent(int pos, String city) {
        this.pos = pos;
        this.mCity = city;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }
}
