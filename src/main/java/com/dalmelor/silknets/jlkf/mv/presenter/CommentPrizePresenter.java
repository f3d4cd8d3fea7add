/*
 * Contract for asking to prize, or cancel a prize on, a comment.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

public interface CommentPrizePresenter {
    void prizeOrCancle(String videoId, String prize, String commentId);
}
