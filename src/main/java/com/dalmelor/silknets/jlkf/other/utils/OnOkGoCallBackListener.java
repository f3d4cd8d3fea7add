/*
 * Receives each OkGoUtils result: the response body, a failure message, or upload progress.
 */
package com.dalmelor.silknets.jlkf.other.utils;

public interface OnOkGoCallBackListener {

    void onSuccess(String s);
    void onFailuer(String msg);

    /**
     * Called only by the upload methods that forward progress. Implementations still have to
     * define it for every request.
     */
    void upProgress(long currentSize, long totalSize, float progress, long networkSpeed);
}
