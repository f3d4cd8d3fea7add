/*
 * Serializable holder for POIs grouped into nested lists together with a city id; the accessors
 * are named city_id while the public field itself is cityId.
 */
package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PoisList implements Serializable{
    public List<List<Poi>> pois = new ArrayList<>();
    public String cityId;

    public void setPois(List<List<Poi>> pois) {
        this.pois = pois;
    }

    public void setCity_id(String city_id) {
        this.cityId = city_id;
    }

    public List<List<Poi>> getPois() {
        return pois;
    }

    public String getCity_id() {
        return cityId;
    }
}
