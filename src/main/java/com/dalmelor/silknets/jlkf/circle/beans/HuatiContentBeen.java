package com.dalmelor.silknets.jlkf.circle.beans;

/**
 * One piece of a topic's body: a text (title) or a picture (imagePath, its uploaded url).
 */
public class HuatiContentBeen {
    /**
     * Set one of title and imagePath per piece; the other stays null.
     */
    private String title;
    private String imagePath;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
