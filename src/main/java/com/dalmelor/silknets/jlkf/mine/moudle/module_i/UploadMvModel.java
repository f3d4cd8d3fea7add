package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

/**
 * Uploads a video's metadata; videoUrl and picture are URLs of files already uploaded.
 */
public interface UploadMvModel {
    void uploadMv(String name, String videoType, String videoUrl, String picture, String note, String videoTime, OnBaseDataListener listener);
}
