/*
 * Contracts for a profile editor. Every presenter call takes userId and token, followed by
 * nothing, a file, one property and value, or the full set of profile fields. The view receives
 * UserInfoBeen results, a bare success or an error text.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.UserInfoBeen;

public interface PersonalInfoContact {
    public interface PersonalInfoPresenter extends BasePresenter{
        void getUserInfo(String userId,String token);
        void upLoadPersonHead(String userId,String token,String file);
        /**
         * Updates one field by name and value, whereas upDataPersonInfo sends all fields at once.
         */
        void uploadPersonInfo(String userId,String token,String property,String value);
        void upDataPersonInfo(String userId,String token,String userRealName,String userSex,String userBirthday,
                              String userProvince,String userCity,String userArea,
                              String useraddress,String nickName,String signature, String phone,String email);
    }
    public interface PersonalInfoView extends BaseView<PersonalInfoPresenter>{
        void showUserInfo(UserInfoBeen userInfoBeen);
        void upLoadUserInfoSuccess(UserInfoBeen userInfoBeen);
        void success();
        void errorMsg(String msg);
    }
}
