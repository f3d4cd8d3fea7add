/*
 * Stand-in for com.luck.picture.lib.entity.LocalMedia (LuckSiege PictureSelector 2.x), which no
 * registry here serves: one selected picture or video file. Only the members the app calls.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;
    private String compressPath;
    private String cutPath;
    private boolean isCut;
    private boolean compressed;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    /**
     * Always false here, since nothing compresses, unlike the library's compress option.
     */
    public boolean isCompressed() {
        return compressed;
    }
}
