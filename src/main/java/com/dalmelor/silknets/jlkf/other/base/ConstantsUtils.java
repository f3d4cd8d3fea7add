/*
 * Holds two int status codes, 0 for success and 1 for failure.
 */
package com.dalmelor.silknets.jlkf.other.base;

/**
 * 常量相关的全局类，存放数据类型等等
 */

public class ConstantsUtils {
    public static final int SUSS = 0;// 成功
    public static final int FAIL = 1;// 失败
}
