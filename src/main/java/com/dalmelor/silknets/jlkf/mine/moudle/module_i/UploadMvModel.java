package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

/**
 * Uploads a video along with its image and name; the paths point to local files.
 */
public interface UploadMvModel {
    void uploadMv(String userId, String token, String typeStr, String mvFilePath, String mvImagePath, String mvName, OnBaseDataListener listener);
}
