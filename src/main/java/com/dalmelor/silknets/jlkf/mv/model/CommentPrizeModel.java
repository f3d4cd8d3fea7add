/*
 * Contract for sending a prize-or-cancel request on a comment; the reply goes back through a
 * listener.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface CommentPrizeModel {
    void prizeOrCancle(String videoId, String prize, String commentId, OnBaseDataListener onBaseDataListener);
}
