/*
 * Carries a country string and a chosen city name, both set by the constructor and replaceable
 * through setters.
 */
package com.dalmelor.silknets.jlkf.home.events;

public class CountryEvent {

    private String localCountry;
    private String chooseCityName;

    /**
     * The first argument becomes the country and the second the city name; neither is checked for
     * null.
     */
    public CountryEvent(String mCountry, String mCity) {
        this.localCountry = mCountry;
        this.chooseCityName = mCity;
    }

    public String getLocalCountry() {
        return localCountry;
    }

    public void setLocalCountry(String localCountry) {
        this.localCountry = localCountry;
    }

    public String getChooseCityName() {
        return chooseCityName;
    }

    public void setChooseCityName(String chooseCityName) {
        this.chooseCityName = chooseCityName;
    }

}
