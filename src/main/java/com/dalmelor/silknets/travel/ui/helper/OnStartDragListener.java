package com.dalmelor.silknets.travel.ui.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Interface for listening when someone starts dragging rows
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
