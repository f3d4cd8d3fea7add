package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day of a city in a trip: its date (UTC string) and its pois in visiting order. The poi list
 * starts empty, so pois can be added to a new day at once.
 */
public class DayInTrip implements Serializable {
    public String id;
    public String date;
    /**
     * setPois can still replace this list with null.
     */
    public List<Poi> pois = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Poi> getPois() {
        return pois;
    }

    /**
     * Stores the list itself, so later edits by the caller show in this day.
     */
    public void setPois(List<Poi> pois) {
        this.pois = pois;
    }

    @Override
    public String toString() {
        // Prints every poi through Poi.toString, which can be long.
        return "DayInTrip{" +
                "id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", pois=" + pois +
                '}';
    }
}
