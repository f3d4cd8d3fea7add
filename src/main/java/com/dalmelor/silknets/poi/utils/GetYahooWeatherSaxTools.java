package com.dalmelor.silknets.poi.utils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SAX handler for the Yahoo weather feed (forecastrss): every yweather:forecast element adds one
 * map of its attributes (day, date, low, high, text, code) to the list it was given, in feed
 * order, so entry 0 is today.
 */
public class GetYahooWeatherSaxTools extends DefaultHandler {

    /**
     * Entries are only ever appended. A list that already holds data keeps it, ahead of the new
     * days.
     */
    private ArrayList<HashMap<String, String>> weatherList;

    public GetYahooWeatherSaxTools(ArrayList<HashMap<String, String>> weatherList) {
        this.weatherList = weatherList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String name = (localName == null || localName.isEmpty()) ? qName : localName;
        // Both names are matched, so the element is found whether or not the parser reports
        // namespaces.
        if ("forecast".equals(name) || "yweather:forecast".equals(name)) {
            HashMap<String, String> forecast = new HashMap<String, String>();
            for (int i = 0; i < attributes.getLength(); i++) {
                String key = attributes.getLocalName(i);
                // Attribute local names can be empty when namespaces are off. Then the qualified
                // name is the key.
                if (key == null || key.isEmpty()) {
                    key = attributes.getQName(i);
                }
                forecast.put(key, attributes.getValue(i));
            }
            weatherList.add(forecast);
        }
    }
}
