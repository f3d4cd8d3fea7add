/*
 * One search hit that pairs its type string with a SearchSimple payload. It also carries a
 * selection flag that starts false and can change only through its setter.
 */
package com.dalmelor.silknets.search.bean;

public class SearchResult {
    public String type;
    public SearchSimple object;
    private boolean seletable = false;

    public boolean isSeletable() {
        return seletable;
    }

    public void setSeletable(boolean seletable) {
        this.seletable = seletable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SearchSimple getObject() {
        return object;
    }

    public void setObject(SearchSimple object) {
        this.object = object;
    }
}
