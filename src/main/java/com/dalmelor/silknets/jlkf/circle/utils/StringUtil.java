/*
 * Resolves a string resource through the application Context held by MyApplicationLike, so callers
 * need no Activity.
 */
package com.dalmelor.silknets.jlkf.circle.utils;

import com.dalmelor.silknets.common.app.MyApplicationLike;

public class StringUtil {
    public static String getString(int resId) {
        return MyApplicationLike.getInstance().getApplication().getString(resId);
    }
}
