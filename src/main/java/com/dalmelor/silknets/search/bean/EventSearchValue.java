package com.dalmelor.silknets.search.bean;

/**
 * Search text posted over the RxBus by SearchActivity to the search store.
 */
public class EventSearchValue {
    /**
     * Null until setSearchValue is called. The event carries only this text.
     */
    public String searchValue;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
