/*
 * Declares the presenter and view contracts for a form that is loaded, submitted with images and
 * guarded by a verification code. Every presenter method takes an api string first, so the caller
 * chooses the endpoint.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.AnthorQuilBeen;

import java.util.Map;

public interface AnthorQuilContact {
    public interface AnthorQuilView extends BaseView<AnthorQuilPresenter>{
        <T>void reqVcode(T t);
        void onNetError(String msg);
        void onUpLoadSuccess(boolean isSuccess,String msg);
        void showAnthorQuilMsg(AnthorQuilBeen anthorQuilBeen);
    }
    public interface AnthorQuilPresenter extends BasePresenter{
        void getAnthorQuilMsg(String api,String id,String userId);
        /**
         * imageMap maps form keys to local image paths; vcode should come from getVcode
         * first.
         */
        void upLoadAnthorQuilMsg(String api,String aaName,String idNumber,String mobilePhone,String cardId
        ,String obligatePhone,String voucherPicture,Map<String,String> imageMap,String userId,String vcode);
        /**
         * Only the endpoint and a mobile number are sent. The view's reqVcode is generic, so these
         * contracts fix no reply type.
         */
        void getVcode(String api,String mobile);
    }
}
