/*
 * View callback contract that adds isAuthentication, a notification with no arguments.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;

public interface IsAuthenticationView extends YuBaseView {
    void isAuthentication();
}
