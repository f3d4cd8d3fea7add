package com.dalmelor.silknets.poi.utils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.HashMap;

/**
 * SAX handler for the Yahoo geo.places answer: puts the first place's woeid (the city code the
 * weather feed asks for) into the map it was given under "woeid".
 */
public class GetYahooCityCodeSaxTools extends DefaultHandler {

    private HashMap<String, String> cityCodeMap;
    private StringBuilder text;

    public GetYahooCityCodeSaxTools(HashMap<String, String> cityCodeMap) {
        this.cityCodeMap = cityCodeMap;
    }

    /**
     * Parsers that are not namespace-aware give an empty localName. Then the qualified name is
     * used.
     */
    private static String name(String localName, String qName) {
        return (localName == null || localName.isEmpty()) ? qName : localName;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // The containsKey check means only the first woeid is kept; later ones are ignored.
        if ("woeid".equals(name(localName, qName)) && !cityCodeMap.containsKey("woeid")) {
            text = new StringBuilder();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (text != null) {
            // characters can arrive in several chunks for one element, so they are appended until
            // the element ends.
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (text != null && "woeid".equals(name(localName, qName))) {
            cityCodeMap.put("woeid", text.toString().trim());
            // Clearing the builder stops text from later elements being collected.
            text = null;
        }
    }
}
