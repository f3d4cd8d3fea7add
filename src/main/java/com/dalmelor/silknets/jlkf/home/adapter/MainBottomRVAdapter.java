package com.dalmelor.silknets.jlkf.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of the home page's bottom list. It holds no rows yet, so the list stays empty.
 */
public class MainBottomRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * With a count of 0 this is never called. ViewHolder is abstract, hence the empty subclass.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
