/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package com.dalmelor.silknets.personal.interfaces;

public interface InvitePhoneContactsCallBack {

    void chooseNotify();

}
