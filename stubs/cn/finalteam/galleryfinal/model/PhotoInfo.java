/*
 * Stand-in for cn.finalteam.galleryfinal.model.PhotoInfo (GalleryFinal 1.4.x), which no registry
 * here serves: one chosen photo. Only the members the app calls, and the ones the stand-in sets.
 */
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
