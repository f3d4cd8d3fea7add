/*
 * Loads followed-live data with a GET to the URL from Http.getLiveFocus, which takes no arguments
 * here, and reports through the listener.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class LiveFocusModelImpl implements LiveFocusModel {

    @Override
    public void getLiveFocus(OnBaseDataListener onModelListener) {
        OkHttpUtils.getInstance().get(Http.getLiveFocus(), onModelListener);
    }
}
