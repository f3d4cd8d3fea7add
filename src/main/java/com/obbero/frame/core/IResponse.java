package com.obbero.frame.core;

/**
 * <b>功能描述</b> 接口响应 <br>
 */
public interface IResponse<T> {
    //服务器应答数据异常 2305
    int DATA_ERROR = 0x901;
    //网络异常,请重试！ 4097
    int ERROR = 0x1001;
    //主动取消联网  4098
    int CANCEL = 0x1002;

    /**
     * Function:请求成功
     *
     * @param data 返回结果
     * @param id   当前请求的ID
     */
    void onSuccess(int id, T data);

    /**
     * Function: 请求失败
     *
     * @param id     当前请求的ID
     * @param errTag 失败的原因，如果为0表示请求出错
     * @param desc   描述
     */
    void onFailed(int id, int errTag, String desc);
}
