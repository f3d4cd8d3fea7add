package com.dalmelor.silknets.jlkf.mv.presenter;

/**
 * Loads video categories and hands them to the view.
 */
public interface HomeTypePresenter {
    void getHomeType();
}
