/*
 * Formats a count for display, keeping values below 9999 as digits and showing larger ones in
 * units of 万 with one decimal.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import java.math.BigDecimal;

public class NumberUtils {
    //超过指定数字更枚显示
    public static String formatNum(int num){
        String number;
        if (num<9999){
             number =num+"";
        }else {
            // For example, 12345 becomes 1.2345, rounded half-up to "1.2万"; 9999 itself takes this
            // branch and gives "1.0万".
            double a=num/10000d;
            BigDecimal bd = new BigDecimal(a);
            number=bd.setScale(1,BigDecimal.ROUND_HALF_UP).toString()+"万";
        }
        return number;
    }
}
