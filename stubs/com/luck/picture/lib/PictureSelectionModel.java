/*
 * Stand-in for com.luck.picture.lib.PictureSelectionModel (LuckSiege PictureSelector 2.x), which
 * no registry here serves: the settings of one selection, sent with forResult to the picker
 * activity. The stand-in picker hands the choice to the system's picker or camera and, with
 * enableCrop, cuts each picture as the library's crop screen does when its frame is taken as it
 * opens (the centre at the aspect ratio); the preview and grid settings are kept but it has no
 * preview or crop screens of its own.
 * Only the members the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = 2; // 1 single, 2 multiple
    private int videoQuality = 1;
    private int recordVideoSecond;
    private int imageSpanCount = 4;
    private boolean previewImage;
    private boolean previewVideo;
    private boolean isCamera = true;
    private boolean enableCrop;
    private boolean freeStyleCropEnabled;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean showCropFrame;
    private boolean showCropGrid;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    public void forResult(int requestCode) {
        // imageSpanCount, the preview settings, isCamera, freeStyleCropEnabled and the crop frame
        // and grid settings are never sent; the library uses them for its grid, its camera tile
        // and a crop frame the user can move.
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType)
                .putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, selectionMode == 1 ? 1 : maxSelectNum)
                .putExtra(PictureSelectorActivity.EXTRA_VIDEO_QUALITY, videoQuality)
                .putExtra(PictureSelectorActivity.EXTRA_VIDEO_SECONDS, recordVideoSecond)
                .putExtra(PictureSelectorActivity.EXTRA_CROP, enableCrop)
                .putExtra(PictureSelectorActivity.EXTRA_ASPECT_X, aspectRatioX)
                .putExtra(PictureSelectorActivity.EXTRA_ASPECT_Y, aspectRatioY);
        activity.startActivityForResult(intent, requestCode);
    }
}
