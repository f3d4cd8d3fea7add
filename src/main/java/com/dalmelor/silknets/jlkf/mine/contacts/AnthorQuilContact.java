package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.AnthorQuilBeen;

import java.util.Map;

/**
 * Pairs the after-sale screen's view and presenter.
 */
public interface AnthorQuilContact {
    public interface AnthorQuilView extends BaseView<AnthorQuilPresenter>{
        <T>void reqVcode(T t);
        void onNetError(String msg);
        void onUpLoadSuccess(boolean isSuccess,String msg);
        void showAnthorQuilMsg(AnthorQuilBeen anthorQuilBeen);
    }
    public interface AnthorQuilPresenter extends BasePresenter{
        void getAnthorQuilMsg(String userId,String token,String orderId);
        /**
         * map carries extra form fields as string pairs; verifyCode should come from getVcode
         * first.
         */
        void upLoadAnthorQuilMsg(String userId,String token,String orderId,String applyType,String logisticsCompany
        ,String logisticsNumber,String mobile,Map<String,String> map,String verifyCode,String remark);
        void getVcode(String phone,String mode);
    }
}
