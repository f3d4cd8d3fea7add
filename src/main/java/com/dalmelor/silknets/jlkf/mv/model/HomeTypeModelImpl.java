/*
 * Fetches the type list with one GET to the fixed Http.GETTYPE address, and the listener receives
 * the raw reply.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class HomeTypeModelImpl implements HomeTypeModel {
    @Override
    public void getTypeList(OnBaseDataListener onBaseDataListener) {
        OkHttpUtils.getInstance().get(Http.GETTYPE, onBaseDataListener);
    }
}
