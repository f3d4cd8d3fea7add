/*
 * Sends a new topic, and separately an image, to the given api through OkGoUtils, then parses each
 * response into a bean for the listener. Publishing posts a map that always carries cirId,
 * ctTitle, userId, a fixed fromType and ctContent, adding ctPhoto only when one is given;
 * uploading hands a single file entry to methodPostFile.
 */
package com.dalmelor.silknets.jlkf.circle.module.module_imp;

import android.text.TextUtils;
import android.util.Log;

import com.dalmelor.silknets.jlkf.circle.beans.ImageRequestBeen;
import com.dalmelor.silknets.jlkf.circle.module.PublishModule;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class PublishModuleImp implements PublishModule {
	
	
	@Override
	public void publishTitle(String api, String cirId, String ctTitle, String userId, String ctContent, String ctPhoto, final DataCallBackListener mListener) {
		final Map<String, String> tabMap = new HashMap<>();
		tabMap.put("cirId", cirId);
		tabMap.put("ctTitle", ctTitle);
		tabMap.put("userId", userId);
		// Sent with the same fixed value on every publish; callers cannot change it.
		tabMap.put("fromType", "2");
		// Example: ctPhoto null or "" leaves the key out entirely rather than sending it empty,
		// while "a.jpg" adds it.
		if (ctPhoto != null && !TextUtils.isEmpty(ctPhoto)) {
			tabMap.put("ctPhoto", ctPhoto);
		}
		tabMap.put("ctContent", ctContent);
		OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
			@Override
			public void onSuccess(String successData) {
				final AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
				// Logs the raw response text before the parsed bean is delivered.
				Log.d("publishTitle", "onSuccess: "+successData);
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
	public void uploadImage(String api, String imageUri, final DataCallBackListener mListener) {
		final Map<String, String> fileMap = new HashMap<>();
		// The image location goes in under the key file; methodPostFile decides how that entry is
		// sent.
		fileMap.put("file", imageUri);
		OkGoUtils.methodPostFile(api, fileMap, new OnOkGoCallBackListener() {
			@Override
			public void onSuccess(String successData) {
				final ImageRequestBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, ImageRequestBeen.class);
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
