/*
 * Pairs a presenter offering two requests, publishing and image upload, with view callbacks that
 * report each outcome separately; only a successful upload delivers a parsed bean, the rest pass
 * Strings.
 */
package com.dalmelor.silknets.jlkf.circle.contact;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.circle.beans.ImageRequestBeen;

public interface PublishiContact {
	
	interface PublishPresenter extends BasePresenter{
		void publishTitle(final String api, final String cirId, final String ctTitle, final String userId, final String ctContent, final String ctPhoto);
		void upLoadPublishImage(String api,String imageUri);
	}
	
	interface PublishView extends BaseView<PublishPresenter>{
		//发布的View的回调
		void publishTitleSuccess(String successData);
		void publishTitleFailuer(String errorMsg);
		//上传图片的View的回调
		void upLoadImageFailuer(String errorMsg);
		void uploadImageSuccess(ImageRequestBeen mBeen);
	}
	
}
