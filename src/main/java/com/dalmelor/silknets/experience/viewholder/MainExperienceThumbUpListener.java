package com.dalmelor.silknets.experience.viewholder;

/**
 * What the comment rows of an experience ask of their screen: a thumbs-up on a comment, and a
 * reply to a comment's author (commentId empty for a new comment on the experience itself).
 */
public interface MainExperienceThumbUpListener {

    void onThumbUpClick(String commentId);

    /**
     * Callers pass empty strings, not null, for a new top-level comment.
     */
    void onReplyClick(String commentId, String toNickname, String toUserId);
}
