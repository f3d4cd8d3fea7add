package com.dalmelor.silknets.jlkf.live.presenter;

import android.content.Context;

/**
 * Declares a paged request for live signs and the Context it uses.
 */
public interface LiveSignPresenter {
    void getLiveSigns(String getLive,String pageNo,String pageSize);
    void setContext(Context context);
}
