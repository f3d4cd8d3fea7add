/*
 * Holds the guide filter that GuideSiftDialog edits and confirms and that the guide change
 * callbacks carry. It is Serializable, with plain getters and setters.
 */
package com.dalmelor.silknets.local.bean;

import java.io.Serializable;

/**
 * The guide filter: gender ("" for any, "男" or "女") and the price range.
 */
public class GuideSiftBean implements Serializable {

    /**
     * Starts as the empty string, which the dialog shows as the any-gender choice.
     */
    private String gener = "";
    /**
     * Both prices start at 0, and GuideSiftDialog leaves its range bar untouched while maxPrice is
     * 0.
     */
    private int minPrice;
    private int maxPrice;

    public String getGener() {
        return gener;
    }

    public void setGener(String gener) {
        this.gener = gener;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }
}
