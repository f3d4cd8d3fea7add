/*
 * Sends a join request with wcId and userId to the given api through OkGoUtils.methodPost, parses
 * the response into an AddressChangeBeen and passes it to the listener; failures pass the message
 * through unchanged.
 */
package com.dalmelor.silknets.jlkf.circle.module.module_imp;

import com.dalmelor.silknets.jlkf.circle.module.HomePagerModule;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class HomePagerModuleImp implements HomePagerModule{
	
	@Override
	public void joinToCircle(String api, String wcId, String userId, final DataCallBackListener mListener) {
		final Map<String, String> tabMap = new HashMap<>();
		tabMap.put("wcId", wcId);
		tabMap.put("userId", userId);
		
		OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
			
			@Override
			public void onSuccess(String successData) {
				// The listener receives the parsed bean, not the raw response text.
				final AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
				mListener.onSuccess(mBeen);
			}
			
			@Override
			public void onFailuer(String errorMsg) {
				mListener.onFailuer(errorMsg);
			}
			
			// Progress reports are dropped.
			@Override
			public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
			
			}
		});
	}
}
