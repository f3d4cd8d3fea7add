/*
 * Posts a focus-or-cancel form to the Http.FOCUSORCANCLE endpoint as a key-value map, and the
 * given listener receives the reply.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.HashMap;

public class FocusOrCancleModelImpl implements FocusOrCancleModel {
    @Override
    public void focusMvOrCancle(String videoId, String focus, OnBaseDataListener onBaseDataListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("focus", focus);
        // userId goes into the form only for a logged-in user, so a guest request carries just
        // videoId and focus.
        if (GlobalVariable.isLogined()) {
            map.put("userId", GlobalVariable.getUserInfo().getUserId());
        }
        OkHttpUtils.getInstance().post(Http.FOCUSORCANCLE, map, onBaseDataListener);
    }
}
