package com.dalmelor.silknets.jlkf.mv.presenter;

/**
 * Loads carousel entries for a vtId and hands them to the view.
 */
public interface HomeCarousePresenter {
    void loadCarouse(String vtId);
}
