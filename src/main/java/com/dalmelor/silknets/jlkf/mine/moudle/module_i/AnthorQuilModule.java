package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

import java.util.Map;

/**
 * Operations whose answers come back through the listener passed in.
 */
public interface AnthorQuilModule {
    void getAnthorQuilMsg(String api, String id, String userId, DataCallBackListener listener);

    void getVcode(String api, String mobile, DataCallBackListener listener);

    /**
     * The form fields go with a map of image files and the verification code.
     */
    void upLoadAnthorQuilMsg(String api, String aaName, String idNumber, String mobilePhone, String cardId, String obligatePhone, String voucherPicture,
                             Map<String, String> imageMap, String userId, String vcode, DataCallBackListener listener);

}
