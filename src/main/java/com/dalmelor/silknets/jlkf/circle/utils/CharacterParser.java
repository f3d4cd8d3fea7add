package com.dalmelor.silknets.jlkf.circle.utils;

import android.icu.text.Transliterator;

/**
 * Spells Chinese text in pinyin (without tones), so a name can be matched by its spelling.
 */
public class CharacterParser {
    private static CharacterParser instance;
    private Transliterator transliterator;

    private CharacterParser() {
        // android.icu exists only from API level 24. Han-Latin spells with tone marks; Latin-ASCII
        // then turns them into plain letters.
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The pinyin of each Chinese character, run together; other characters are kept as they are.
     * For example "张三a" gives "zhangsana".
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        // Removes the spaces between syllables, and also any spaces that were in chs itself.
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
