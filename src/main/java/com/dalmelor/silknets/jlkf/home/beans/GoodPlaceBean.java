package com.dalmelor.silknets.jlkf.home.beans;

import java.util.List;

/**
 * Recommended places (Http.GOODPLACE): each with its Chinese and English title and pictures.
 */
public class GoodPlaceBean {

    /**
     * One place: its two titles and its picture urls.
     */
    public static class DataBean {
        public String cn_title;
        public String en_title;
        public List<String> image_urls;
    }
}
