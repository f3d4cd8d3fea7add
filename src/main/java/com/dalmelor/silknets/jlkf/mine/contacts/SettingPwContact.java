/*
 * Contracts for setting a password without an old one. The presenter sends userId, token and
 * newPassword, and the view gets a ModifyPasswordBeen, a failure text or a network error.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.ModifyPasswordBeen;

public interface SettingPwContact {
    public interface SettingPwPresenter extends BasePresenter{
        void setPwTask(String userId,String token,String newPassword);
    }
    public interface SettingPwView extends BaseView<SettingPwPresenter>{
        void setPwSuccess(ModifyPasswordBeen modifyPasswordBeen);
        void setPwFailuer(String msg);
        void netWorkError(String msg);
    }
}
