/*
 * Formats a count for display. Values below 9999 are printed as they are; otherwise the count is
 * divided by 10000, rounded half up to one decimal and suffixed with 万, so 12345 gives "1.2万" and
 * 9999 gives "1.0万".
 */
package com.dalmelor.silknets.jlkf.circle.utils;

import java.math.BigDecimal;

public class NumberUtils {
    public static String formatNum(int num){
        String tempNum="";
        if (num < 9999) {
         tempNum = num + "";
        } else {
          double tempValue = (double) num / (10000.0);
          tempNum= new BigDecimal(tempValue)
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toString()
                    + "万";
        }
    return tempNum;
    }
}
