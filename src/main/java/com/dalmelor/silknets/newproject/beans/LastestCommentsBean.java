package com.dalmelor.silknets.newproject.beans;

/**
 * One of the latest comments on a place: author, text, star score and time.
 */
public class LastestCommentsBean {

    private String nickname;
    private String content;
    /**
     * A float, so fractional scores survive.
     */
    private float star;
    /**
     * Kept as the received text; nothing here parses it.
     */
    private String time;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public float getStar() {
        return star;
    }

    public String getTime() {
        return time;
    }
}
