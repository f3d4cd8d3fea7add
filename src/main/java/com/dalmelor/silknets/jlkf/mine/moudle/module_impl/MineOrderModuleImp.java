/*
 * Order operations for one user, all following one pattern wherever a method has a body. The
 * caller's values go into a fresh string map keyed by request field name, and OkGoUtils sends it
 * to the given api with a GET, delete or POST helper. An anonymous OnOkGoCallBackListener then
 * relays the outcome to the caller's DataCallBackListener. On success the response text is parsed
 * by the GsonFormatUtils singleton into a bean chosen per call: MineOrderBeen for order pages,
 * AddressChangeBeen for the status-changing calls and CommentOrderBean for comment pages. The
 * exception is getMoreCommentOrder, which forwards the raw text. No state is kept between calls,
 * since each request owns its own map and callback.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.CommentOrderBean;
import com.dalmelor.silknets.jlkf.mine.beens.MineOrderBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.MineOrderModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class MineOrderModuleImp implements MineOrderModule{
    /**
     * Fetches one page of orders. pageId and type are put into the map exactly as given, with no
     * defaulting, so a null argument becomes a null map value.
     */
    @Override
    public void getMineOrders(String api, String userId, String pageId, String type, final DataCallBackListener mListener) {
        // A new map per call keeps concurrent requests from sharing parameters.
        Map<String,String>tabMap=new HashMap<>();
        tabMap.put("userId",userId);
        tabMap.put("pageId",pageId);
        tabMap.put("type",type);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                // Parsing happens inside the callback, so the listener receives a typed
                // MineOrderBeen rather than JSON text.
                MineOrderBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineOrderBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // Unlike most methods in this class, this one passes the library's error text
                // through unchanged.
                mListener.onFailuer(errorMsg);
            }

            // Progress callbacks are left empty, so these requests report only success or failure.
            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });

    }

    /**
     * Removes an order through OkGoUtils.methodDeleted. The reply is parsed as AddressChangeBeen,
     * the same result bean used by the other status-changing calls here.
     */
    @Override

    public void deletedOrder(String api,String userId,String orderId,final DataCallBackListener mListener) {
        Map<String,String>tabMap=new HashMap<>();
        tabMap.put("userId",userId);
        tabMap.put("orderId",orderId);
        OkGoUtils.methodDeleted(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData,AddressChangeBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // The library's error text is dropped and replaced with a fixed message, so the
                // listener cannot tell one failure cause from another.
                mListener.onFailuer("网络或服务器错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * Posts orderStatus alongside the two ids. The method neither sets nor checks that status, so
     * the server receives whatever value the caller supplies.
     */
    @Override 
    public void cancleOrder(String api, String userId, String orderId, String orderStatus, final DataCallBackListener mListener) {
        Map<String,String>tabMap=new HashMap<>();
        tabMap.put("userId",userId);
        tabMap.put("orderId",orderId);
        tabMap.put("orderStatus",orderStatus);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData,AddressChangeBeen.class);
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
    public void toPay() {

    }


    /**
     * Has the same request shape as cancleOrder (userId, orderId and orderStatus sent by POST).
     * Apart from api, only the orderStatus the caller passes distinguishes the two.
     */
    @Override
    public void quiGetGoods(String api,  String userId, String orderId, String orderStatus, final DataCallBackListener mListener) {
        Map<String,String>tabMap=new HashMap<>();
        tabMap.put("userId",userId);
        tabMap.put("orderId",orderId);
        tabMap.put("orderStatus",orderStatus);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData,AddressChangeBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // This fixed message is worded slightly differently from the message the other
                // methods in this class send.
                mListener.onFailuer("网络服务器错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * Sends the same GET parameters and parses the same MineOrderBeen as getMineOrders. Paging is
     * driven entirely by the pageId the caller passes, and the failure message is fixed rather
     * than passed through.
     */
    @Override
    public void loadMoreOrders(String api, String userId, String pageId, String type, final DataCallBackListener mListener) {
        Map<String,String> tabMap=new HashMap<>();
        tabMap.put("userId",userId);  
        tabMap.put("pageId",pageId);
        tabMap.put("type",type);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                MineOrderBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineOrderBeen.class);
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

    /**
     * Requests comment orders by userId and pageId only, with no type field, and parses the reply
     * as CommentOrderBean.
     */
    @Override
    public void getCommentOrder(String api, String userId, String pageId, final DataCallBackListener mListener) {
        Map<String,String>map=new HashMap<>();
        map.put("userId",userId);
        map.put("pageId",pageId);
        OkGoUtils.methodGet(api, map, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                CommentOrderBean mBeen = GsonFormatUtils.getInstance().json2Been(successData, CommentOrderBean.class);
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

    /**
     * Unlike getCommentOrder, this hands the unparsed response string to onSuccess, so the
     * listener must parse it itself.
     */
    @Override
    public void getMoreCommentOrder(String api, String userId, String pageId, final DataCallBackListener mListener) {
        Map<String,String>map=new HashMap<>();
        map.put("userId",userId);
        map.put("pageId",pageId);
        OkGoUtils.methodGet(api, map, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                mListener.onSuccess(successData);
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
