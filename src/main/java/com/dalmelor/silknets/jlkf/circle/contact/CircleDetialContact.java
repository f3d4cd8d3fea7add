/*
 * Pairs a presenter that starts two loads, the detail data and a further page of comments, with
 * the view callbacks that receive each parsed result; both loads report failure through the single
 * error callback.
 */
package com.dalmelor.silknets.jlkf.circle.contact;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.circle.beans.CircleCommentBeen;
import com.dalmelor.silknets.jlkf.circle.beans.CircleDetialBeen;

public interface CircleDetialContact {
	
	interface CircleDetialPresenter extends BasePresenter{
		void getCircleDetialData(String api,String id ,String pageId ,String userId);
		
		void getMoreComment(String api, String id, String pageId, String userId);
	}
	
	interface CircleDetialView extends BaseView<CircleDetialPresenter>{
		void getCircleDetialSuccess(CircleDetialBeen mBeen);
		
		void getMoreCommentSuccess(CircleCommentBeen mBeen);
		
		void error(String errorMsg);
	}
}
