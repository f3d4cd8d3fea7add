/*
 * Registers an uploaded video with the server: uploadMv puts its metadata into one map, posts it
 * through OkHttpUtils, and the result goes straight to the caller's OnBaseDataListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.UploadMvModel;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.HashMap;

/**
 * 上传mv实现
 *
 */
public class UploadMvModelImpl implements UploadMvModel {

    @Override
    public void uploadMv(String name, String videoType, String videoUrl, String picture, String note, String videoTime, OnBaseDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("videoType", videoType);
        // userId comes from the global AppState rather than a parameter, so the current AppState
        // user must be set before calling.
        map.put("userId", AppState.getInstance().getUserId());
        map.put("videoUrl", videoUrl);
        map.put("picture", picture);
        map.put("note", note);
        map.put("videoTime", videoTime);
        // New entries start with zero comments, clicks and weight, each sent as the string 0.
        map.put("commentNum", "0");
        map.put("clickNum", "0");
        map.put("weight", "0");
        OkHttpUtils.getInstance().postNoHead("http://service.app.example/trip/video/uploadVideo",map,listener);
    }
}
