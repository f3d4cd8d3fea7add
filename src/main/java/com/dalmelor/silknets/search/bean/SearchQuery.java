package com.dalmelor.silknets.search.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The body of a search request: the words, the result types wanted (city, spot, food, ...), an
 * optional city and filter, and the page.
 */
public class SearchQuery implements Serializable {
    /**
     * No defaults: text, types, city and filter start null, and the page fields start at 0. filter
     * has no setter and is written directly.
     */
    public String searchQuery;
    public List<String> types;
    public String city;
    public RequestFilter filter;
    public int pageNo;
    public int pageSize;

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
