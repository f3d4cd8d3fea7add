/*
 * Declares publishing and image upload, each reporting its outcome through the supplied listener
 * rather than a return value.
 */
package com.dalmelor.silknets.jlkf.circle.module;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface PublishModule {

	void publishTitle (String api, String cirId, String ctTitle, String userId, String ctContent, String ctPhoto, DataCallBackListener mListener);

	void uploadImage(String api,String imageUri,DataCallBackListener mListener);
	
}
