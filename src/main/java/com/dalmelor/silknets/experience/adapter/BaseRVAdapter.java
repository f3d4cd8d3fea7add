/*
 * Passes each of the four RecyclerView adapter calls unchanged to the BaseRVAdapterListener given
 * at construction, so that listener alone decides the view holders, binding, item count and view
 * types.
 */
package com.dalmelor.silknets.experience.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter that asks its listener for everything: rows, binding, count and types.
 */
public class BaseRVAdapter extends RecyclerView.Adapter {

    private BaseRVAdapterListener mListener;

    public BaseRVAdapter(BaseRVAdapterListener listener) {
        // A non-null listener is required, since every adapter call dereferences it.
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mListener.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mListener.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mListener.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mListener.getItemViewType(position);
    }
}
