/*
 * Serializable holder for four integer qualification flags, each read and written through a plain
 * getter and setter.
 */
package com.dalmelor.silknets.common.bean;

import java.io.Serializable;

public class QualificationsBean implements Serializable {
    /**
     * Each field starts at 0 until a setter or deserializer changes it. No setter checks the
     * range, so any int is stored as given.
     */
    private int guiderQual = 0;
    private int rentalVechileQual = 0;
    private int homeStayQual = 0;
    private int undergroundRestaurantQual = 0;

    public int getGuiderQual() {
        return guiderQual;
    }

    public void setGuiderQual(int guiderQual) {
        this.guiderQual = guiderQual;
    }

    public int getRentalVechileQual() {
        return rentalVechileQual;
    }

    public void setRentalVechileQual(int rentalVechileQual) {
        this.rentalVechileQual = rentalVechileQual;
    }

    public int getHomeStayQual() {
        return homeStayQual;
    }

    public void setHomeStayQual(int homeStayQual) {
        this.homeStayQual = homeStayQual;
    }

    public int getUndergroundRestaurantQual() {
        return undergroundRestaurantQual;
    }

    public void setUndergroundRestaurantQual(int undergroundRestaurantQual) {
        this.undergroundRestaurantQual = undergroundRestaurantQual;
    }

}
