package com.dalmelor.silknets.travel.bean;

import java.util.List;

/**
 * Event with the cities chosen so far, sent between the city picking screens.
 */
public class SelectedCity {
    /**
     * Holds the sender's list itself, so receivers share the same City objects.
     */
    private List<City> cityList;

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
