/*
 * Sends the prize-or-cancel request as a GET whose URL Http builds from the video id, prize value
 * and comment id, and hands the given listener through unchanged so it receives the reply.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class CommentPrizeModelImpl implements CommentPrizeModel {
    @Override
    public void prizeOrCancle(String videoId, String prize, String commentId, OnBaseDataListener onBaseDataListener) {
        OkHttpUtils.getInstance().get(Http.prizeOrCancle(videoId, prize, commentId), onBaseDataListener);
    }
}
