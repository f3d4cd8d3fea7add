/*
 * Holds static, non-final app-wide values: a page flag and two sets of H5 page addresses, one with
 * the suffix RE and one with DE.
 */
package com.dalmelor.silknets.common.utils;

/**
 * 全局常量: 机票、酒店、火车票和订单的H5地址
 */
public class Constant {

    /**
     * 从H5返回原生页面后要打开的页面, 0 无
     */
    public static int toNativeActivityFlag = 0;

    /**
     * 线上地址
     */
    public static String FLIGHT_URL_RE = "http://h5.api.example/#/Choose";
    /**
     * The RE set has an address for flight, hotel, train and order; the DE set has no order
     * address.
     */
    public static String HETOL_URL_RE = "http://h5.api.example/#/Hotel";
    public static String TRAIN_URL_RE = "http://h5.api.example/#/Train";
    public static String ORDER_URL_RE = "http://h5.api.example/#/Order";

    /**
     * 调试地址,可在设置里改ip
     */
    public static String FLIGHT_URL_DE = "http://h5-test.api.example/#/Choose";
    public static String HETOL_URL_DE = "http://h5-test.api.example/#/Choose";
    public static String TRAIN_URL_DE = "http://h5-test.api.example/#/Choose";
}
