package com.dalmelor.silknets.travel.ui.helper;

/**
 * Simple callback interface that the viewholder can implement to know when it has been touched
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Called when the row starts being dragged or swiped.
     */
    void onItemSelected();

    /**
     * Called when the interaction ends; actionState is passed through as given.
     */
    void onItemClear(int actionState);
}
