/*
 * Serializable holder for the search filter arrays: price, play, partner, day and month. The
 * constructor and every setter store the array reference they are given without copying it, so
 * later changes made by the caller show through here.
 */
package com.dalmelor.silknets.search.bean;

import java.io.Serializable;
import java.util.Arrays;

public class RequestFilter implements Serializable {
    public int[] price; // 消费
    public String[] play; // 游玩时间
    public String[] partner; // 人数
    public int[] day;
    public int[] month; // 出游时间


    public RequestFilter(int[] price, String[] play, String[] partner, int[] day, int[] month) {
        this.price = price;
        this.play = play;
        this.partner = partner;
        this.day = day;
        this.month = month;
    }

    public void setPrice(int[] price) {
        this.price = price;
    }

    public void setPlay(String[] play) {
        this.play = play;
    }

    public void setPartner(String[] partner) {
        this.partner = partner;
    }

    public void setDay(int[] day) {
        this.day = day;
    }

    public void setMonth(int[] month) {
        this.month = month;
    }

    /**
     * Arrays.toString prints element contents and prints "null" for an unset array. For example,
     * price {1, 2} appears as price=[1, 2].
     */
    @Override
    public String toString() {
        return "RequestFilter{" +
                "price=" + Arrays.toString(price) +
                ", play=" + Arrays.toString(play) +
                ", partner=" + Arrays.toString(partner) +
                ", day=" + Arrays.toString(day) +
                ", month=" + Arrays.toString(month) +
                '}';
    }
}
