package com.dalmelor.silknets.ticket.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the hotel list search (POST /hotel/list). One instance is shared by the search screen,
 * the result list and its sort and filter menus; it travels between them as the "search" extra.
 */
public class SearchHotel implements Serializable {

    /**
     * 城市(拼音)
     */
    private String city;
    /**
     * 入住日期 yyyy-MM-dd
     */
    private String checkInDate;
    /**
     * 离店日期 yyyy-MM-dd
     */
    private String checkOutDate;
    /**
     * 关键字, empty when none
     */
    private String queryText = "";
    /**
     * 最低价, 0 = 不限
     */
    private int minPrice;
    /**
     * 最高价, 0 = 不限
     */
    private int maxPrice;
    /**
     * 星级 2..5, empty = 不限
     */
    private List<Integer> starRate;
    /**
     * 排序 0 综合排序, 1 好评优先, 2 距离优先, 3 价格从低到高, 4 价格从高到低
     */
    private int sortBy;
    /**
     * 页码, from 1
     */
    private int page = 1;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    /**
     * Stored as given; the yyyy-MM-dd format is not checked here.
     */
    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getQueryText() {
        return queryText;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public int getMinPrice() {
        return minPrice;
    }

    /**
     * minPrice and maxPrice are each 0 for no bound. For example, 0 and 300 mean at most 300 with
     * no lower limit.
     */
    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public List<Integer> getStarRate() {
        return starRate;
    }

    /**
     * The list is stored as given, so the caller's later changes to it change this query too.
     */
    public void setStarRate(List<Integer> starRate) {
        this.starRate = starRate;
    }

    public int getSortBy() {
        return sortBy;
    }

    /**
     * This is the index of the sorting menu option, 0..4. HotelListSortingFragment writes the
     * tapped position here directly.
     */
    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
