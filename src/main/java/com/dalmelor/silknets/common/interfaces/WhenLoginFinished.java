/*
 * Callback that hands back the new user, of type T, when login succeeds.
 */
package com.dalmelor.silknets.common.interfaces;

public interface WhenLoginFinished<T> {
    void onSucced(T newUser);

}
