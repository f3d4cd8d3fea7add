/*
 * Declares a request for the people in a room, given a user.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

public interface GetLivePersonsPresenter {
    void getLivePersons(String userId,String roomId);
}
