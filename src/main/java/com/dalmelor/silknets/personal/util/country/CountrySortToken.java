/*
 * Holds an entry's short spelling, full spelling and Chinese name, and each starts as an empty
 * string rather than null.
 */
package com.dalmelor.silknets.personal.util.country;

public class CountrySortToken {
    /**
     * 简拼
     */
    public String simpleSpell = "";

    /**
     * 全拼
     */
    public String wholeSpell = "";

    /**
     * 汉字
     */
    public String chName = "";
}
