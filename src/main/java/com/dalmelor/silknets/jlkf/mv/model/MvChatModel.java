/*
 * Contract for posting a chat entry on a video, optionally under a parent entry.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface MvChatModel {
    void chat(String videoId, String content, String parentId, OnBaseDataListener onBaseDataListener);
}
