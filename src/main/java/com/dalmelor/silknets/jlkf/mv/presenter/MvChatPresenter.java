package com.dalmelor.silknets.jlkf.mv.presenter;

/**
 * Sends a comment or reply and tells the view when it has been posted.
 */
public interface MvChatPresenter {
    void sendChat(String videoId, String content, String parentId);
}
