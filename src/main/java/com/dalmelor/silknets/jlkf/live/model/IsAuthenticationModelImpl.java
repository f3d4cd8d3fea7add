/*
 * Posts a form to the stream-creation endpoint with select set to 1 and the current user's ID when
 * logged in, so the listener receives the server's reply.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.HashMap;

public class IsAuthenticationModelImpl implements IsAuthenticationModel {
    @Override
    public void isAuthentivation(OnBaseDataListener onModelListener) {
        HashMap<String, String> map = new HashMap<>();
        // When no one is logged in the userId key is left out entirely rather than sent empty, so
        // the form carries only select.
        if (AppState.getInstance().isLogin()) {
            map.put("userId", AppState.getInstance().getUserId());
        }
        map.put("select", "1");
        OkHttpUtils.getInstance().post("http://service.travel.example/trip/liveStream/createStream", map, onModelListener);
    }
}
