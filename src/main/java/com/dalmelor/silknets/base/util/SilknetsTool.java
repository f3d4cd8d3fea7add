/*
 * Converts a Chinese string to pinyin with the shared CharacterParser, lowercased with Locale.ROOT
 * so device language has no effect.
 */
package com.dalmelor.silknets.base.util;

import com.dalmelor.silknets.jlkf.circle.utils.CharacterParser;

import java.util.Locale;

/**
 * 汉字转拼音(酒店搜索的城市参数用全拼小写)
 */
public class SilknetsTool {

    /**
     * 返回汉字串的全拼(小写, 无声调)。非汉字原样保留。
     */
    public static String HanyuToPinyin(String name) {
        return CharacterParser.getInstance().getSelling(name).toLowerCase(Locale.ROOT);
    }
}
