package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;

/**
 * A recommended (hot) item: a title, the page it opens and its picture.
 */
public class Hot implements Serializable {
    /**
     * With no setters, these fields can only be filled reflectively, as by a JSON parser.
     */
    private String title;
    private String url;
    private String imagerUrl;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImagerUrl() {
        return imagerUrl;
    }
}
