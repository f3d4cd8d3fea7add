/*
 * Abstract presenter base that holds a Handler; its request and send methods do nothing until a
 * subclass overrides them.
 */
package com.dalmelor.silknets.jlkf.other.base;

import android.content.Context;
import android.os.Handler;

/**
 * 业务逻辑
 */

public abstract class CpBasePresenter {

    /**
     * new Handler() binds to the looper of the constructing thread, so a presenter built on a
     * thread without a looper throws at construction.
     */
    public Handler handler = new Handler();

    // 请求数据
    public void requestData(String... param) {

    }

    public void requestData() {

    }

    public void sendMessage() {

    }

    public CpBasePresenter(IView IView, Context context) {


    }

    public CpBasePresenter(IView IView) {


    }
}
