package com.dalmelor.silknets.experience.beans;

import java.util.List;

/**
 * A co-organiser of an experience: name, HTML introduction and pictures.
 */
public class ExprienceSponsors {

    private String name;
    /**
     * HTML, not plain text.
     */
    private String content;
    private List<String> images;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }
}
