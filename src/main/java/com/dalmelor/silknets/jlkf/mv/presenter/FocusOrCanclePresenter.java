package com.dalmelor.silknets.jlkf.mv.presenter;

/**
 * Follows or unfollows a video and reports back to the view.
 */
public interface FocusOrCanclePresenter {
    void focusOrCancle(String videoId, String focus);
}
