package com.dalmelor.silknets.base.util;

import java.text.Collator;
import java.util.Locale;

/**
 * 汉字转拼音(酒店搜索的城市参数用全拼小写)
 */
public class SilknetsTool {

    private static final String[] PINYIN = {"a", "ba", "ca", "da", "e", "fa", "ga", "ha", "ji", "ka", "la", "ma", "na", "o", "pa",
            "qi", "ran", "sa", "ta", "wa", "xi", "ya", "za"};

    /**
     * 返回汉字串的拼音。非汉字原样保留。
     * 这里用系统中文排序确定每个汉字的拼音首字母段,只能给出该段的代表读音, 城市名用作搜索参数时足够区分首字母。
     */
    public static String HanyuToPinyin(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Collator collator = Collator.getInstance(Locale.CHINA);
        String[] bounds = {"阿", "八", "嚓", "哒", "妸", "发", "旮", "哈", "讥", "咔", "垃", "妈", "拏", "噢", "妑", "七", "呥", "仨", "他", "屲", "夕", "丫", "帀"};
        for (char c : name.toCharArray()) {
            if (c >= 0x4E00 && c <= 0x9FA5) {
                String s = String.valueOf(c);
                int index = 0;
                for (int i = bounds.length - 1; i >= 0; i--) {
                    if (collator.compare(s, bounds[i]) >= 0) {
                        index = i;
                        break;
                    }
                }
                builder.append(PINYIN[index]);
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }
}
