/*
 * Fetches a user's orders and message data over HTTP. It uses the OkGoUtils and
 * OnOkGoCallBackListener from the other.utils package, not the mine.utils ones the sibling modules
 * import. getUserOrder hands back the raw response string, while getMsg parses its reply into
 * MsgBeen.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.MsgBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.MineModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkGoUtils;
import com.dalmelor.silknets.jlkf.other.utils.OnOkGoCallBackListener;

import java.util.HashMap;
import java.util.Map;

public class MineModuleImp implements MineModule {

    @Override
    public void getUserInfo(String... parmars) {

    }

    /**
     * Sends userId, pageId and type as GET parameters and returns the unparsed response text, so
     * the caller must deserialize it. Any failure is reported as a fixed Chinese error message
     * instead of the transport's error text.
     */
    @Override
    public void getUserOrder(String api,String userId, String pageId, String type, final DataCallBackListener mListener) {

        Map<String,String> tabMap=new HashMap<>();
        tabMap.put("userId",userId);
        tabMap.put("pageId", pageId);
        tabMap.put("type",type);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                mListener.onSuccess(successData);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer("网络或服务器出错");
            }
        });
    }

    /**
     * Requests data for userId alone, then passes on a MsgBeen built by GsonFormatUtils on success
     * or the error text unchanged on failure.
     */
    @Override
    public void getMsg(String api,String userId, final DataCallBackListener mListener) {

        Map<String,String> tabMap=new HashMap<>();
        tabMap.put("userId",userId);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                MsgBeen msgBeen= GsonFormatUtils.getInstance().json2Been(successData,MsgBeen.class);
                mListener.onSuccess(msgBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }
        });

    }
}
