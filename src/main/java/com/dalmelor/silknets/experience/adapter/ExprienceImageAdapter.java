/*
 * Shows a list of image URLs, creating a MainExprienceImageVh for each row and binding it with the
 * URL at that row's position.
 */
package com.dalmelor.silknets.experience.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalmelor.silknets.experience.viewholder.MainExprienceImageVh;

import java.util.List;

/**
 * Grid of pictures of a share or a co-organiser, one MainExprienceImageVh per image url.
 */
public class ExprienceImageAdapter extends RecyclerView.Adapter {

    private List<String> mImages;

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<String> images) {
        this.mImages = images;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainExprienceImageVh(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MainExprienceImageVh) holder).bindData(mImages.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mImages == null ? 0 : mImages.size();
    }
}
