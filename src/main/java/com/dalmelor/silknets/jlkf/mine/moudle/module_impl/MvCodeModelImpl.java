/*
 * Requests a video upload token with a GET to a fixed endpoint through the OkHttpUtils singleton.
 * The caller's OnBaseDataListener is passed straight through to receive the result.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.moudle.module_i.MvCodeModel;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class MvCodeModelImpl implements MvCodeModel {

    @Override
    public void getMvCode(OnBaseDataListener listener) {
        OkHttpUtils.getInstance().get("http://service.example/trip/video/getUploadVideoToken",listener);
    }
}
