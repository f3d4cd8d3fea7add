/*
 * Hides the soft keyboard tied to the window of the given view, using the context's input method
 * service.
 */
package com.dalmelor.silknets.im.chatkit.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class LCIMSoftInputUtils {

  public static void hideSoftInput(Context context, View view) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
