/*
 * Fetches the people in a live room with a GET to the URL that Http.getLivePersons builds from the
 * broadcast ID and room ID, reporting through the listener.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class GetLivePersonsModelImpl implements GetLivePersonsModel {
    @Override
    public void getLivePersons(String broadId, String roomId,OnBaseDataListener onModelListener) {
        OkHttpUtils.getInstance().get(Http.getLivePersons(broadId,roomId), onModelListener);
    }
}
