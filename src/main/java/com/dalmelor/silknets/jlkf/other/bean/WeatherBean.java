package com.dalmelor.silknets.jlkf.other.bean;

/**
 * Weather of the located city, from the "data" of the weather request.
 * temperature : 23
 * weather : 晴
 */
public class WeatherBean {
    /**
     * Kept as text as received, e.g. "23"; parse it before comparing or computing.
     */
    private String temperature;
    private String weather;

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }
}
