/*
 * Contract for fetching the people in a live room, by broadcast and room ID.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface GetLivePersonsModel {
    void getLivePersons(String broadId,String roomId,OnBaseDataListener onModelListener);
}
