/*
 * Stand-in for com.luck.picture.lib.config.PictureMimeType (LuckSiege PictureSelector 2.x), which
 * no registry here serves: the kinds of media a selection asks for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
