/*
 * Plain mutable pair of an HTTP status code and a response body string.
 */
package com.dalmelor.silknets.common.msg;

/**
 * 请求成功但返回的不是正确数据时的返回信息: http状态码和返回体
 */
public class ResponseMsg {

    public int code;

    public String msg;

    public ResponseMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
