/*
 * Declares a single no-argument callback, onItemTurnOnDrag.
 */
package com.dalmelor.silknets.travel.adapter;

public interface ItemTurnOnDrag {

    void onItemTurnOnDrag();

}
