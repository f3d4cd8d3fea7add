/*
 * Guide group with id and name, holding an array of items, each with text, name and image.
 */
package com.dalmelor.silknets.poi.bean;

public class GuideBean {
    public GuideItems[] guideItems;
    public String id = "";
    public String name = "";

    public class GuideItems {
        public String data = "";
        public String name = "";
        public String img = "";
    }
}
