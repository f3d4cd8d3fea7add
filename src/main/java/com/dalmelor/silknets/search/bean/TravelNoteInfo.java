package com.dalmelor.silknets.search.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 游记详情: first element of the travel note answer. Passed on as the "note" extra when a note is
 * shared to a chat group.
 */
public class TravelNoteInfo implements Serializable {

    public String id;
    public String cn_title;
    public List<String> image_urls;
    /**
     * 1 = bookmarked by the user
     */
    public int bookmarked;
    /**
     * POIs the note mentions, listed in the left menu
     */
    public Poi[] pois;

    /**
     * Serializable like the note itself, because the pois array is written along with it when the
     * note is passed as an extra.
     */
    public static class Poi implements Serializable {
        public String id;
        public String name;
    }
}
