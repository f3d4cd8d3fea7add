package com.dalmelor.silknets.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One recommendation group of the home page; its items are notes, spots or trips, told apart by
 * the type of the first item.
 */
public class Recomments implements Serializable {

    /**
     * The first item's type decides how the whole group is read.
     */
    public List<RecommendedItemsEntity> recommendedItems;

    public static class RecommendedItemsEntity implements Serializable {
        /**
         * note, trip or spot
         */
        private String type;

        public ObjectEntity object;

        public String getType() {
            return type;
        }

        /**
         * The same fields serve notes, trips and spots.
         */
        public static class ObjectEntity implements Serializable {
            public String id;
            public String cn_title;
            public String nation;
            public List<String> image_urls;
        }
    }
}
