/*
 * Tells whether a String array is non-null and has at least one element.
 */
package com.dalmelor.silknets.common.utils;

/**
 * 数组判空工具
 */
public class ArrayUtils {

    public static boolean NotEmpty(String[] array) {
        return array != null && array.length > 0;
    }
}
