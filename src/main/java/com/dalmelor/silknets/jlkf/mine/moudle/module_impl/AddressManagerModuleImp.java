/*
 * Wraps the address endpoints. Each method copies its arguments into a String-to-String parameter
 * map and sends it through OkGoUtils, using methodGet for the lists, methodPost to set the
 * default, methodDeleted to remove and methodPut to edit. On success the reply text becomes a bean
 * via GsonFormatUtils and goes to the DataCallBackListener. The class keeps no fields, so calls
 * share no state, may be made in any order, and each request carries userId itself. List replies
 * are screened before success is reported, change replies are forwarded as parsed, transport
 * errors reach onFailuer unchanged, and upload progress is ignored.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import android.text.TextUtils;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.AddressItemBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.AddressManagerModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkGoUtils;
import com.dalmelor.silknets.jlkf.other.utils.OnOkGoCallBackListener;

import java.util.HashMap;
import java.util.Map;

public class AddressManagerModuleImp implements AddressManagerModule {


    /**
     * Fetches the whole address list for userId. The listener's onSuccess receives the
     * AddressItemBeen only when the reply has code 0 and at least one item.
     */
    @Override
    public void getUserAddressAll(String api, String userId, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
//请求地址列表
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void onSuccess(String successData) {
                AddressItemBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressItemBeen.class);
                // The three tests run left to right, so getData is sized only once it is known to
                // be non-null. A reply with code 0 but an empty list still goes to onFailuer with
                // the server's msg, so an empty address book arrives as a failure rather than as
                // an empty success.
                if (mBeen.getCode() == 0 && mBeen.getData() != null && mBeen.getData().size() > 0) {
                    mListener.onSuccess(mBeen);
                } else {
                    mListener.onFailuer(mBeen.getMsg());
                }

            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * Posts addressId, userId and isDefault exactly as given, with no emptiness check, so a null
     * argument goes into the map as null.
     */
    @Override
    public void setDefaultAddress(String api, String addressId, String userId, String isDefault, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("addressId", addressId);
        tabMap.put("userId", userId);
        tabMap.put("isDefault", isDefault);
//设置默认地址 addressId 地址id, userId 用户id
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                // The bean is forwarded whatever its code, so the caller must read it to know
                // whether the server accepted the change.
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * Removes address id for userId. The parsed AddressChangeBeen is passed on unchecked, as in
     * the other change calls here.
     */
    @Override
    public void deleteAddress(String api, String id, String userId, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("id", id);
        tabMap.put("userId", userId);
//删除地址方法 id地址id userId 用户id
        OkGoUtils.methodDeleted(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                mListener.onSuccess(mBeen);

            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * Updates address aiId. aiId and userId are always put, while each of the other eight fields
     * is added only when TextUtils.isEmpty is false, that is when it is neither null nor "".
     */
    @Override
    public void editAddress(String api, String aiId, String userId, String consigneeName, String consigneePhone,
                            String region, String fullAddress, String isDefault, String zipCode, String landlineNumber,
                            String description, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("aiId", aiId);
        tabMap.put("userId", userId);
        // A skipped field is simply absent from the request, so an empty string is never sent for
        // these keys. For example, aiId "7", userId "3", consigneeName "x" and all other fields
        // null sends exactly those three keys.
        if (!TextUtils.isEmpty(consigneeName)) {
            tabMap.put("consigneeName", consigneeName);
        }
        if (!TextUtils.isEmpty(consigneePhone)) {
            tabMap.put("consigneePhone", consigneePhone);
        }
        if (!TextUtils.isEmpty(region)) {
            tabMap.put("region", region);
        }
        if (!TextUtils.isEmpty(fullAddress)) {
            tabMap.put("fullAddress", fullAddress);
        }
        if (!TextUtils.isEmpty(isDefault)) {
            tabMap.put("isDefault", isDefault);
        }
        if (!TextUtils.isEmpty(zipCode)) {
            tabMap.put("zipCode", zipCode);
        }
        if (!TextUtils.isEmpty(landlineNumber)) {
            tabMap.put("landlineNumber", landlineNumber);
        }
        if (!TextUtils.isEmpty(description)) {
            tabMap.put("description", description);
        }
// 修改地址
        OkGoUtils.methodPut(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                mListener.onSuccess(mBeen);

            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    //    加载更多地址
    @Override
    public void getMoreUserAdd(String api, String userId, String pageIndex, final DataCallBackListener mListener) {
        // The page number is sent under the key "pageId", not under the argument's name.
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        tabMap.put("pageId", pageIndex);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void onSuccess(String successData) {
                AddressItemBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressItemBeen.class);
                // Same screening as the first list load. A later page that comes back empty is
                // reported through onFailuer with the server's msg, so the end of the list reaches
                // the caller as a failure callback.
                if (mBeen.getCode() == 0 && mBeen.getData() != null && mBeen.getData().size() > 0) {
                    mListener.onSuccess(mBeen);
                } else {
                    mListener.onFailuer(mBeen.getMsg());
                }

            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }


}
