/*
 * Carries one Comments object along with an int type code.
 */
package com.dalmelor.silknets.poi.bean;

import com.dalmelor.silknets.common.bean.Comments;

public class CommentEvent {
    public Comments comment;
    public int type;
}
