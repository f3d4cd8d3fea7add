/*
 * Contracts for editing a signature. The presenter sends userId, token and the text, and the view
 * gets a generic reply or an error.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;

public interface SignatureContact {
    public interface SignaturePresenter extends BasePresenter{
        void upDateSignature(String userId,String token,String signature);
    }
    public interface SignatureView extends BaseView<SignaturePresenter>{
        /**
         * Takes a plain String, separate from the generic update reply.
         */
        void showUserSignature(String sigNatrue);
        <T>void reqUpDateSignature(T signature);
        void onErrorMsg(String errorMsg);
    }
}
