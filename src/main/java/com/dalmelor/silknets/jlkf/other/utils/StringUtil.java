/*
 * Looks up a string resource through the application object, so callers need no Context.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import com.dalmelor.silknets.common.app.MyApplicationLike;

public class StringUtil {

    public static String getString(int resId) {
        return MyApplicationLike.getInstance().getApplication().getString(resId);
    }
}
