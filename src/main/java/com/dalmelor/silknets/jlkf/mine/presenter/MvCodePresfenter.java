/*
 * Starts the request whose result reaches the view as a token.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

public interface MvCodePresfenter {
    void getMvCode();
}
