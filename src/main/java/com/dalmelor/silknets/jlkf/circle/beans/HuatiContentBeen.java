package com.dalmelor.silknets.jlkf.circle.beans;

/**
 * One piece of a topic's body: a text (title) or a picture (imagePath, its uploaded url).
 */
public class HuatiContentBeen {
    private String title;
    private String imagePath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
