package com.dalmelor.silknets.jlkf.base;

/**
 * Base of the presenters in the contact interfaces; onStart is called when the presenter should
 * begin its work.
 */
public interface BasePresenter {
    /**
     * The presenter should be fully wired to its view before this runs.
     */
    void onStart();
}
