package com.dalmelor.silknets.travel.interfaces;

/**
 * View that receives data of type T for its first send to the server.
 */
public interface PriceConsultationView<T> {

    /**
     * 第一次发送到服务器
     *
     * @param t 数据
     */
    void onPushData2Server(T t);

}
