/*
 * Changes an order's status on the server. cancleOrder and quilOrder build the same three-field
 * map of user id, order id and target status, post it with OkGoUtils.methodPost to the api the
 * caller passes in, and report the parsed AddressChangeBeen or a fixed error text to the caller's
 * listener. The two methods have identical bodies, so which action happens is set only by the api
 * and orderStatus values the caller supplies.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.OrderDetialModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单操作业务层实现
 *
 */
public class OrderDetialModuleImp implements OrderDetialModule {
    @Override
    public void cancleOrder(String api, String userId, String orderId, String orderStatus, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        tabMap.put("orderId", orderId);
        // orderStatus is forwarded as given, with no check or default in this method.
        tabMap.put("orderStatus", orderStatus);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer("网络或服务器错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void quilOrder(String api, String userId, String orderId, String orderStatus, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        tabMap.put("orderId", orderId);
        tabMap.put("orderStatus", orderStatus);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // The failure text is replaced with a fixed message, so the listener cannot tell a
                // network error from a server error here.
                mListener.onFailuer("网络或服务器错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

}
