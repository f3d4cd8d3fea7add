/*
 * Event pairing a page name with a list of SearchSimple results. The fields are public and also
 * reachable through getters and setters, which store the given list reference as it is.
 */
package com.dalmelor.silknets.travel.msg;

import com.dalmelor.silknets.search.bean.SearchSimple;

import java.util.List;

public class AddPoiEvent {


    public String page_name;

    public List<SearchSimple> pois;


    public AddPoiEvent(String page_name, List<SearchSimple> pois) {
        this.page_name = page_name;
        this.pois = pois;
    }

    public List<SearchSimple> getPois() {
        return pois;
    }

    public void setPois(List<SearchSimple> pois) {
        this.pois = pois;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }
}
