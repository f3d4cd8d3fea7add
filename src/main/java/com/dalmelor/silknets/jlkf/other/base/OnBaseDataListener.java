package com.dalmelor.silknets.jlkf.other.base;

/**
 * 数据回调接口
 */

public interface OnBaseDataListener<T> {

    /**
     * 获取服务器的数据后执行的回调
     */
    void onNewData(T data);

    /**
     * 向服务器获取数据时产生错误时的回调
     */
    void onError(String error);
}
