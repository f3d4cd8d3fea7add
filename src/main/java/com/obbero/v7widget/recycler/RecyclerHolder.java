/*
 * Plain ViewHolder subclass that only passes the item view to RecyclerView.ViewHolder.
 */
package com.obbero.v7widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerAdapter用的ViewHolder基类
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
