/*
 * Sends a follow request as a GET whose URL Http.focusLiver builds from the two strings, passed in
 * the same order they arrive; the listener gets the result.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class FocusLiverModelImpl implements FocusLiverModel {
    @Override
    public void focusLiver(String broadId,String focus,OnBaseDataListener onModelListener) {
        OkHttpUtils.getInstance().get(Http.focusLiver(broadId,focus), onModelListener);
    }
}
