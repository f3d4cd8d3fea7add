/*
 * Pairs a presenter request to join with view callbacks; success and failure each arrive as a
 * String.
 */
package com.dalmelor.silknets.jlkf.circle.contact;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;

public interface HomePagerContact {
	
	interface HomePagerPresenrer extends BasePresenter{
		void joinToCircle(String api,String wcId, String userId);
	}
	
	interface HomePagerView extends BaseView<HomePagerPresenrer>{
		
		void joinSuccess(String successData);
		
		void joinFailuer(String errorMsg);
	}
}
