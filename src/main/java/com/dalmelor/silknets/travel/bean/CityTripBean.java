/*
 * Serializable grouping of one city with the days planned there and an id.
 */
package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityTripBean implements Serializable{
    private String id;
    private City city;
    private List<DayInTrip> daytrips = new ArrayList<>();

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter this bean; it starts
     * empty, but setDaytrips may swap in null.
     */
    public List<DayInTrip> getDaytrips() {
        return daytrips;
    }

    public void setDaytrips(List<DayInTrip> daytrips) {
        this.daytrips = daytrips;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
