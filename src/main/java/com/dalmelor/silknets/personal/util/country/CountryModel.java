/*
 * Holds one country entry for a sortable list: a display name, a dialling number, a sort key, an
 * optional drawable, and a copy of the number with its separators removed.
 */
package com.dalmelor.silknets.personal.util.country;

import android.graphics.drawable.Drawable;

public class CountryModel {
    /**
     * 名称
     */
    public String countryName;
    public String countryNumber;
    public String simpleCountryNumber;
    /**
     * 排序
     */
    public String countrySortKey;

    /**
     * 头像
     */
    public Drawable contactPhoto;

    public CountryModel(String name, String number, String sortKey) {
        this.countryName = name;
        this.countryNumber = number;
        this.countrySortKey = sortKey;
        if (number != null) {//去掉空格和-
            // Every hyphen and whitespace character is removed, so "+86 10-12" becomes "+861012";
            // a null number leaves simpleCountryNumber null.
            this.simpleCountryNumber = number.replaceAll("\\-|\\s", "");
        }
    }

}
