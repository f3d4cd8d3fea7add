/*
 * Sends order-review requests. uploadPic posts a batch of local image files as one multipart
 * request, and toComment posts the review text, rank and picture reference as form fields. Both
 * hand their map to OkGoUtils with an anonymous callback, parse a successful body with the shared
 * Gson helper, and pass the result object or a fixed error text to the caller's
 * DataCallBackListener. No state is kept between calls. commentPic is sent as a plain string, so
 * any picture reference must already be known when toComment is called.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import android.text.TextUtils;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.UploadOrderCommentPicBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.OrderCommentModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单评论业务层实现
 *
 */
public class OrderCommentModuleImp implements OrderCommentModule {
    @Override
    public void uploadPic(final String api, String fileName, List<String> imagePath, final DataCallBackListener mListener) {
        // Each path gets its own part key built from its list index, so three paths become file0,
        // file1 and file2. An empty list sends no file parts but still sends the type field.
        Map<String, String> fileMap = new HashMap<>();
        for (int i = 0; i < imagePath.size(); i++) {
            fileMap.put("file" + i, imagePath.get(i));
        }
        Map<String, String> tabMap = new HashMap<>();
        // type is always sent as the string 1 alongside the files, whatever the number of images.
        tabMap.put("type", "1");
        OkGoUtils.methodPostTabsAndFiles(api, tabMap, fileMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                // The raw response is parsed into UploadOrderCommentPicBeen and handed on as it
                // is; no status field inside it is checked here.
                UploadOrderCommentPicBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, UploadOrderCommentPicBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // The transport's own error text is dropped, so the listener of this method only
                // sees this fixed message.
                mListener.onFailuer("网络或服务器错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void toComment(String api, String idValue, String commentType, String userId,
                          String content, String commentRank, String commentPic, String orderId, String goodsId,
                          String parentId, final DataCallBackListener mListener) {
        // Every argument is put first, so each of the nine keys is present even when its value is
        // null or empty.
        Map<String, String> tabMap = new HashMap<String, String>();
        tabMap.put("idValue", idValue);
        tabMap.put("commentType", commentType);
        tabMap.put("userId", userId);
        tabMap.put("content", content);
        tabMap.put("commentRank", commentRank);
        tabMap.put("commentPic", commentPic);
        tabMap.put("orderId", orderId);
        tabMap.put("goodsId", goodsId);
        tabMap.put("parentId", parentId);
        // These later puts write the same keys with the same values, so the map still holds
        // exactly the nine entries set above.
        if (!TextUtils.isEmpty(content)) {
            tabMap.put("content", content);
        }
        if (!TextUtils.isEmpty(commentPic)) {
            tabMap.put("commentPic", commentPic);
        }
        if (!TextUtils.isEmpty(parentId)) {
            tabMap.put("parentId", parentId);
        }
        tabMap.put("commentRank", commentRank);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                // A successful comment response is parsed as AddressChangeBeen, the same result
                // type the order cancel and delete calls use.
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
