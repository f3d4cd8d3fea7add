/*
 * Null-safe size checks for lists, where null counts as empty.
 */
package com.dalmelor.silknets.common.utils;

import java.util.List;

/**
 * List判空工具
 */
public class ListUtils {

    public static boolean NotEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * list的长度是否大于pos,即pos是否是合法下标
     */
    public static boolean GreaterTo(List<?> list, int pos) {
        // For a list of size 3, pos 2 passes while pos 3 and pos -1 fail.
        return list != null && pos >= 0 && list.size() > pos;
    }
}
