/*
 * Four profile requests. Each takes the endpoint first and hands its result to the
 * DataCallBackListener passed last, so none of them returns data directly.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Reads and changes the user's personal info, name and head picture.
 */
public interface PersonalInfoModule {

    void getPersonalInfo(String api, String uid, DataCallBackListener mListener);

    /**
     * Takes each region twice, as district/districtc, city/cityc and province/provincec, plus a
     * file path alongside the text fields.
     */
    void upDatePersonaInfo(String api, String uid, String nickName, String sex, String districtc, String district, String cityc, String city, String provincec, String province, String selfhoodSign, String email, String filePath, DataCallBackListener mListener);

    void upLoadUserName(String api, String uid, String userName, String sex, DataCallBackListener mListener);

    void upLoadUserHead(String api, String uid, String file, DataCallBackListener mListener);
}
