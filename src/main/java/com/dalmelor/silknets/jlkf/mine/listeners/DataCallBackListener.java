/*
 * Generic result callback with a typed success, a failure message and transfer progress.
 */
package com.dalmelor.silknets.jlkf.mine.listeners;

public interface DataCallBackListener<T> {
    void onSuccess(T t);

    void onFailuer(String msg);
    void upProgress(long currentSize, final long totalSize, final float progress, final long networkSpeed);
}
