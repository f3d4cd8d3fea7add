/*
 * Sends a video's name, type, URL, picture, note and time for upload.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

public interface UploadMvPresenter {
    void upLoadMv(String name, String videoType, String videoUrl, String picture, String note, String videoTime);
}
