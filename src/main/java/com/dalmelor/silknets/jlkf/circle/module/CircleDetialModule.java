/*
 * Declares two data loads that report their result asynchronously through the passed listener
 * instead of returning it.
 */
package com.dalmelor.silknets.jlkf.circle.module;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface CircleDetialModule {
	void getCircleDetialData(String api,String id ,String pageId ,String userId, DataCallBackListener mListener);

	void getMoreCircleCommentData(String api,String id ,String pageId ,String userId, DataCallBackListener mListener);
}
