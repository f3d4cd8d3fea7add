/*
 * Loads video details with a GET to the address that Http.getMvDetail builds from wvId, and the
 * listener receives the raw reply.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class MvModelImpl implements MvModel {
    @Override
    public void loadMvdetails(String wvId, OnBaseDataListener onBaseDataListener) {
        OkHttpUtils.getInstance().get(Http.getMvDetail(wvId), onBaseDataListener);
    }
}
