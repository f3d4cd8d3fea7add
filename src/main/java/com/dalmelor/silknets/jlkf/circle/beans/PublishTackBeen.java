package com.dalmelor.silknets.jlkf.circle.beans;

/**
 * A picture of a topic waiting for upload: its path and its position in the editor's data.
 */
public class PublishTackBeen {
    /**
     * The index in the editor's data where this picture's uploaded url belongs. It must be updated
     * when pieces before it are inserted or removed.
     */
    private int position;
    private String imagePath;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
