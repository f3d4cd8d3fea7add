/*
 * Binds each URL string of the list to a Fresco SimpleDraweeView cell. A new cell, filling the
 * width and 80 dp high, is made only when no recycled view is offered; otherwise the recycled one
 * is reused.
 */
package com.dalmelor.silknets.local.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Grid adapter for the pictures of a comment: one square thumbnail a picture. A tap is handled by
 * the grid's own item listener.
 */
public class CommentImageAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mImageList;

    public CommentImageAdapter(Context context, List<String> list) {
        mContext = context;
        mImageList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid never asks getItem or getView for a position.
        return mImageList == null ? 0 : mImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleDraweeView image;
        if (convertView == null) {
            image = new SimpleDraweeView(mContext);
            // 80 dp converted to pixels, so a density of 2 gives 160.
            int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        } else {
            // The cast relies on every recycled view having been created by this adapter.
            image = (SimpleDraweeView) convertView;
        }
        // The URI is set on every bind, so a reused cell switches to this position's picture.
        image.setImageURI(Uri.parse(mImageList.get(position)));
        return image;
    }
}
