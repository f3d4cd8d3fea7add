package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to uploading the pictures of an order comment.
 */
public class UploadOrderCommentPicBeen {
}
