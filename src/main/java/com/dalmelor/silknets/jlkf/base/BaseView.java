package com.dalmelor.silknets.jlkf.base;

/**
 * Base of the views in the contact interfaces. The presenter hands itself to its view through
 * setPresenter; goBackAct closes the screen the view belongs to.
 */
public interface BaseView<T> {
    void setPresenter(T mPresenter);

    void goBackAct();
}
