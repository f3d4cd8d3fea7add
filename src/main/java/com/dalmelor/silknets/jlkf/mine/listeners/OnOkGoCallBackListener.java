/*
 * Callback with the raw string response, a failure message and transfer progress.
 */
package com.dalmelor.silknets.jlkf.mine.listeners;

public interface OnOkGoCallBackListener {
    void onSuccess(String response);

    void onFailuer(String msg);

    void upProgress(long currentSize, final long totalSize, final float progress, final long networkSpeed);
}
