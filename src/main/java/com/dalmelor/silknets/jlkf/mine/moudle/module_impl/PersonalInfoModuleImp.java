/*
 * Reads and writes the user's profile on the server. getPersonalInfo fetches it with a GET keyed
 * by uid, while upDatePersonaInfo, upLoadUserName and upLoadUserHead send changes, two of them as
 * multipart posts that can carry an image file. Each method builds its own parameter maps, hands
 * them to OkGoUtils with an anonymous callback, and parses a successful body into UserInfoBeen or,
 * for the head upload, AddressChangeBeen before passing it to the caller's DataCallBackListener.
 * Failures pass the transport's message through, except in upDatePersonaInfo, which reports a
 * fixed text.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import android.text.TextUtils;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.UserInfoBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.PersonalInfoModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonalInfoModuleImp implements PersonalInfoModule {
    @Override
    public void getPersonalInfo(String api, String uid, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("uid", uid);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                UserInfoBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, UserInfoBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // The transport's own message is passed on unchanged, so callers may see low-level
                // network text.
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void upDatePersonaInfo(String api, String uid, String nickName, String sex, String districtc,
                                  String district, String cityc, String city, String provincec, String province, String selfhoodSign, String email, String filePath, final DataCallBackListener mListener) {
        // uid is always sent; every other field is added only when non-empty, so only the fields
        // the caller filled in go out.
        Map<String, String> tabMap = new HashMap<String, String>();
        tabMap.put("uid", uid);
        if (!TextUtils.isEmpty(nickName)) {
            tabMap.put("nickName", nickName);
        }
        // A sex of -1 is treated like an empty value and left out of the request, so callers can
        // pass -1 to mean no choice.
        if (!TextUtils.isEmpty(sex) && !sex.equals("-1")) {
            tabMap.put("sex", sex);
        }
        if (!TextUtils.isEmpty(districtc)) {
            tabMap.put("districtc", districtc);
        }
        if (!TextUtils.isEmpty(district)) {
            tabMap.put("district", district);
        }
        if (!TextUtils.isEmpty(cityc)) {
            tabMap.put("cityc", cityc);
        }
        if (!TextUtils.isEmpty(city)) {
            tabMap.put("city", city);
        }
        if (!TextUtils.isEmpty(provincec)) {
            tabMap.put("provincec", provincec);
        }
        if (!TextUtils.isEmpty(province)) {
            tabMap.put("province", province);
        }
        if (!TextUtils.isEmpty(selfhoodSign)) {
            tabMap.put("selfhoodSign", selfhoodSign);
        }
        if (!TextUtils.isEmpty(email)) {
            tabMap.put("email", email);
        }
        Map<String, String> fileMap = new HashMap<String, String>();
        // With no filePath the file map stays empty, and the same multipart call still goes out
        // carrying only the text fields.
        if (!TextUtils.isEmpty(filePath)) {
            fileMap.put("file", filePath);
        }
        OkGoUtils.methodPostTabsAndFiles(api, tabMap, fileMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                UserInfoBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, UserInfoBeen.class);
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
    public void upLoadUserName(String api, String uid, String userName, String sex, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<String, String>();
        tabMap.put("uid", uid);
        tabMap.put("username", userName);
        // sex must not be null, since equals is called on it directly; there is no empty check
        // here, so an empty string is sent as sex, and username is always sent even when empty.
        if (!sex.equals("-1")) {
            tabMap.put("sex", sex);
        }
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                UserInfoBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, UserInfoBeen.class);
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

    @Override
    public void upLoadUserHead(String api, String uid, String file, final DataCallBackListener mListener) {
        Map<String, String> tabmap = new HashMap<>();
        tabmap.put("uid", uid);
        Map<String, String> fileMap = new HashMap<>();
        // The head image is always put under the part name file, the same key upDatePersonaInfo
        // uses for its optional picture.
        fileMap.put("file", file);
        OkGoUtils.methodPostTabsAndFiles(api, tabmap, fileMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                // The head upload returns AddressChangeBeen rather than UserInfoBeen, so callers
                // get a generic result, not a refreshed profile.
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
}
