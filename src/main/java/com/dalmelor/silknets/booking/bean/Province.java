package com.dalmelor.silknets.booking.bean;

/**
 * 中文站省份, one element of the /provinces/tc array; its id asks /cities/tc for the cities.
 */
public class Province {

    private String id;
    private String name;

    /**
     * Used to request this province's cities; null until a value is filled in.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
