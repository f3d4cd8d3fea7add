/*
 * Fetches carousel entries with a GET to the URL that Http.getCarouses builds from vtId, passing
 * the listener straight through.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class HomeCarouseModelImpl implements HomeCarouseModel {
    @Override
    public void getCarouseList(String vtId, OnBaseDataListener onBaseDataListener) {
        OkHttpUtils.getInstance().get(Http.getCarouses(vtId), onBaseDataListener);
    }
}
