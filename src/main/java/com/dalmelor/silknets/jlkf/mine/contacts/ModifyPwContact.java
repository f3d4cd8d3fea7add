/*
 * Contracts for changing a password using userId, token and the old and new passwords, reporting a
 * success flag, a failure message or a network error.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;

public interface ModifyPwContact {
    public interface ModifyPwPresenter extends BasePresenter{
        void modifyPw(String userId,String token,String oldPassword,String newPassword);
    }
    public interface ModifyPwView extends BaseView<ModifyPwPresenter>{
        void modifyPwFaile(String msg);
        /**
         * Carries only a flag, and failure text goes through modifyPwFaile instead.
         */
        void modifyPwSuccess(boolean isSuccess);
        void netWorkError(String msg);
    }
}
