package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

import java.util.Map;

/**
 * Operations whose answers come back through the listener passed in.
 */
public interface AnthorQuilModule {
    void getAnthorQuilMsg(String user, String page, String url, DataCallBackListener listener);

    void getVcode(String url, String param, DataCallBackListener listener);

    /**
     * The call takes two URLs, url and url1, along with a map of extra values.
     */
    void upLoadAnthorQuilMsg(String url, String params, String param, String tags, String rangs, String user, String token,
                             Map<String, String> map, String userId, String url1, DataCallBackListener listener);

}
