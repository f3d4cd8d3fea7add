/*
 * Holds one experience's detail for ExperienceDetailActivity, which shows the first image as the
 * cover, the title in its bar, and passes the note, co-organisers and shares to their rows; it has
 * getters only.
 */
package com.dalmelor.silknets.experience.beans;

import java.util.List;

/**
 * Detail of an experience: title, cover pictures, signing-up notes, co-organisers and participants' shares.
 */
public class MainExprienceBean {

    private String title;
    private List<String> images;
    private ExprienceNote note;
    private List<ExprienceSponsors> sponsors;
    private List<ExperiencerShare> shares;

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }

    public ExprienceNote getNote() {
        return note;
    }

    public List<ExprienceSponsors> getSponsors() {
        return sponsors;
    }

    public List<ExperiencerShare> getShares() {
        return shares;
    }
}
