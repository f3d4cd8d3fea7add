/*
 * Hides the soft keyboard for whichever view currently has focus in the given activity, caching
 * the InputMethodManager after the first call.
 */
package com.dalmelor.silknets.jlkf.mine.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CloseSofteKeyBoard {
    InputMethodManager inputMethodManager;

    public void colseKeyBoard(Context mContext, Activity mActivity) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        View focusView = mActivity.getCurrentFocus();
        // Nothing happens when no view has focus; HIDE_NOT_ALWAYS leaves a keyboard on screen if
        // the user opened it explicitly.
        if (inputMethodManager.isActive() && focusView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
