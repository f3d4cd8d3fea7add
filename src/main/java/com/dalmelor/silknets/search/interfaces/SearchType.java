/*
 * Numeric codes pick a per-type result list in SearchResultStore, and the string codes are
 * compared with a result's getType() in SearchStore's autocomplete click handling.
 */
package com.dalmelor.silknets.search.interfaces;

/**
 * description：搜索类型
 */
public interface SearchType {
    int Dest = 0;
    int Country = 1;
    int City = 2;
    int Trip = 3;
    int Note = 4;
    int Spot = 5;
    int Food = 6;
    int Shop = 7;
    int Entertaining = 8;

    String spot = "spot";
    String trip = "trip";
    String country = "country";
    String city = "city";
    String entertaining = "entertaining";
    String food = "food";
    String shop = "shop";
    String note = "note";
}
