/*
 * Maps a pinyin string to the index heading its first character belongs under: an ASCII letter
 * becomes its uppercase form, a leading "1" becomes "热门", and empty input or any other character
 * becomes "定位".
 */
package com.dalmelor.silknets.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    public static String getFirstLetter(String pinyin) {

        if (TextUtils.isEmpty(pinyin)) {
            return "定位";
        }

        String firstStr = pinyin.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(firstStr).matches()) {
            return firstStr.toUpperCase();
        } else {
            if ("0".equals(firstStr)) {
                return "定位";
            } else if ("1".equals(firstStr)) {
                return "热门";
            } else {
                return "定位";
            }
        }
    }
}
