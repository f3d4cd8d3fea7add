/*
 * Sends a single order-removal request. deletedOrder puts the user and order ids into a parameter
 * map, issues it through OkGoUtils.methodDeleted, and reports back through the caller's
 * DataCallBackListener with the parsed AddressChangeBeen on success or a fixed error text on
 * failure.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.OrderDetCancleModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 取消或者删除订单
 *
 */
public class OrderDetCancleModuleImp implements OrderDetCancleModule {
    @Override
    public void deletedOrder(String api, String userId, String orderId, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        tabMap.put("orderId", orderId);
        // Unlike the status changes in OrderDetialModuleImp, which go through methodPost, this
        // call uses the delete helper with the same two-key map.
        OkGoUtils.methodDeleted(api, tabMap, new OnOkGoCallBackListener() {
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
}
