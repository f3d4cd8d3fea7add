/*
 * Callbacks a list adapter implements to react when rows are moved, dismissed, or released after a
 * drag.
 */
package com.dalmelor.silknets.travel.ui.helper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onDragTouchUp(int position);

}
