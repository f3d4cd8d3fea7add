/*
 * Reads paged messages for a user, deletes one message, and posts a four-field state change over
 * HTTP. Each method fills a fresh parameter map, issues a GET, DELETE or POST through OkGoUtils,
 * and on success parses the reply with the shared GsonFormatUtils. Listings parse into MineMsgBeen
 * and the two actions into AddressChangeBeen. The listing methods pass the transport's error text
 * on, while deletedMessage and checkToJoin replace it with one fixed Chinese network-or-server
 * error message.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.MineMsgBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.MineMessageModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class MineMessageModuleImp implements MineMessageModule {

    /**
     * First page of messages, sent as userId and pageId; the reply becomes a MineMsgBeen.
     */
    @Override
    public void getMineMessageData(String api, String userId, String pageId, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        tabMap.put("pageId", pageId);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                MineMsgBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineMsgBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }
        });
    }

    /**
     * Sends the same fields and parses the same type as getMineMessageData; the caller advances
     * pageId to reach later pages.
     */
    @Override
    public void getMoreMineMessageData(String api, String userId, String pageId, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        tabMap.put("pageId", pageId);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                MineMsgBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineMsgBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }
        });
    }

    /**
     * Deletes one message through HTTP DELETE; the map carries only msgId, under the key id.
     */
    @Override
    public void deletedMessage(String api, String userId, String msgId, final DataCallBackListener mListener) {
        Map<String, String> tabmap = new HashMap<>();
        tabmap.put("id", msgId);
        OkGoUtils.methodDeleted(api, tabmap, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // The error text from OkGoUtils is dropped, so the caller receives the same fixed
                // message for every failure and cannot tell failure causes apart.
                mListener.onFailuer("网络或服务器错误");
            }
        });
    }

    /**
     * Posts messageId, recordId, managerId and state as form fields and parses the reply as
     * AddressChangeBeen. No field, including state, is checked before sending.
     */
    @Override
    public void checkToJoin(String api, String messageId, String recordId, String managerId, String state, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("messageId", messageId);
        tabMap.put("recordId", recordId);
        tabMap.put("managerId", managerId);
        tabMap.put("state", state);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // As in deletedMessage, any failure reaches the caller only as the fixed message.
                mListener.onFailuer("网络或服务器错误");
            }
        });
    }

}
