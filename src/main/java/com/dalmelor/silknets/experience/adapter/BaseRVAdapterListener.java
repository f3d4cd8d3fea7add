package com.dalmelor.silknets.experience.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * The parts of a RecyclerView adapter that a BaseRVAdapter hands on to its owner, so a view
 * holder can drive the nested list it contains.
 */
public interface BaseRVAdapterListener {

    /**
     * viewType is one of the values this listener's getItemViewType returned.
     */
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    int getItemCount();

    int getItemViewType(int position);
}
