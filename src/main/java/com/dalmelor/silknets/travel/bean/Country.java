package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;

/**
 * A country as the data server lists it; the field names are the JSON keys. image_urls stays null
 * when the server sends none.
 */
public class Country implements Serializable {
    /**
     * The strings start as "" rather than null; image_urls has no default.
     */
    public String id = "";
    public String cn_title = "";
    public String en_title = "";
    public String[] image_urls;
}
