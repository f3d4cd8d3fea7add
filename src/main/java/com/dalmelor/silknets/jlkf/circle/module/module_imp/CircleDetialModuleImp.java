/*
 * Implements both detail loads the same way: the arguments go into a parameter map,
 * OkGoUtils.methodGet sends it to the given api, and the response text is turned into a bean by
 * the GsonFormatUtils singleton and handed to the caller's listener. Failure messages are passed
 * through unchanged and progress reports are ignored, so each success or failure from OkGoUtils is
 * forwarded once.
 */
package com.dalmelor.silknets.jlkf.circle.module.module_imp;

import com.dalmelor.silknets.jlkf.circle.beans.CircleCommentBeen;
import com.dalmelor.silknets.jlkf.circle.beans.CircleDetialBeen;
import com.dalmelor.silknets.jlkf.circle.module.CircleDetialModule;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class CircleDetialModuleImp implements CircleDetialModule{
	
	@Override
	public void getCircleDetialData(String api, String id, String pageId, String userId, final DataCallBackListener mListener) {
		// HashMap accepts null values, so a null argument is put in the map as is; what is sent
		// for it depends on OkGoUtils.
		final Map<String, String> tabMap = new HashMap<>();
		tabMap.put("id", id);
		tabMap.put("pageId", pageId);
		tabMap.put("userId", userId);
		OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
			
			@Override
			public void onSuccess(String successData) {
				final CircleDetialBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, CircleDetialBeen.class);
				mListener.onSuccess(mBeen);
			}
			
			@Override
			public void onFailuer(String errorMsg) {
				mListener.onFailuer(errorMsg);
			}
			
			@Override
			public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
			}
		});
	}
	
	@Override
	public void getMoreCircleCommentData(String api, String id, String pageId, String userId, final DataCallBackListener mListener) {
		final Map<String, String> tabMap = new HashMap<>();
		// The id argument is sent under the key ctId here, unlike the id key used by
		// getCircleDetialData.
		tabMap.put("ctId", id);
		tabMap.put("pageId", pageId);
		tabMap.put("userId", userId);
		OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
			
			@Override
			public void onSuccess(String successData) {
				final CircleCommentBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, CircleCommentBeen.class);
				mListener.onSuccess(mBeen);
			}
			
			@Override
			public void onFailuer(String errorMsg) {
				mListener.onFailuer(errorMsg);
			}
			
			@Override
			public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
			}
		});
	}
}
