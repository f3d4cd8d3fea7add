/*
 * Creates a live stream by posting a form to the stream-creation endpoint: the user ID from
 * GlobalVariable, the title as liveName, the topic string as sign, plus fixed liveType and select
 * values.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.HashMap;

public class LiveModelImpl implements LiveModel {
    @Override
    public void getLiveInfo(String title, String topicStr, OnBaseDataListener onModelListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", GlobalVariable.getUserInfo().getUserId());
        map.put("liveName", title);
        map.put("sign", topicStr);
        // liveType 2 and select 1 are constants here; select 1 is the same value
        // IsAuthenticationModelImpl sends to this endpoint.
        map.put("liveType", "2");
        map.put("select", "1");
        OkHttpUtils.getInstance().post("http://service.travel.example/trip/liveStream/createStream", map, onModelListener);
    }
}
