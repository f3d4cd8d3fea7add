package com.dalmelor.silknets.experience.beans;

import java.util.List;

/**
 * A participant's share of an experience: author, first tag as title, intro, pictures and an optional full-text link.
 */
public class ExperiencerShare {

    /**
     * All fields are read-only here; there are no setters.
     */
    private String avatar;
    private String nickname;
    /**
     * The first tag serves as the share's title.
     */
    private List<String> tags;
    private String intro;
    /**
     * A link to the full text, which a share may leave out.
     */
    private String url;
    private List<String> images;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getIntro() {
        return intro;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getImages() {
        return images;
    }
}
