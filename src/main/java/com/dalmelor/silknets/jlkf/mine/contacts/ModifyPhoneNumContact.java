/*
 * Contracts for changing a phone number. The presenter requests a code and submits the change, and
 * the view receives a ModifyPhoneNumTrueBeen, a GetVcodeBeen or an error text.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.GetVcodeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.ModifyPhoneNumTrueBeen;

public interface ModifyPhoneNumContact {
    public interface ModifyPhoneNumView extends BaseView<ModifyPhoneNumPrewsenter>{
        void reqModifyPhoneNum(ModifyPhoneNumTrueBeen modifyPhoneNumTrueBeen);
        void reqVcode(GetVcodeBeen vcodeBeen);
        void errorMsg(String errorMsg);
    }
    public interface ModifyPhoneNumPrewsenter extends BasePresenter{
        void modifyPhoneNum(String userId,String token,String phoneNum,String verifyCode,String mode);
        /**
         * Shares phoneNum and mode with modifyPhoneNum, which adds userId, token and verifyCode.
         */
        void getVCode(String phoneNum,String mode);
    }
}
