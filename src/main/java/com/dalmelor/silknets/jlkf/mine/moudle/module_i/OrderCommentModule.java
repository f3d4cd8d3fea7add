package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

import java.util.List;

/**
 * Comments on an order: uploads its pictures, then posts the comment.
 */
public interface OrderCommentModule {

    /**
     * Call this before toComment, so its answer can fill commentPic for the comment.
     */
    void uploadPic(String api, String fileName, List<String> imagePath, DataCallBackListener mListener);

    void toComment(String api, String idValue, String commentType, String userId, String content, String commentRank, String commentPic, String orderId, String goodsId, String parentId, DataCallBackListener mListener);
}
