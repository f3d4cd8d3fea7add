/*
 * Shows travel note search hits, binding each one into a SearchResultNoteView that the adapter
 * builds itself instead of inflating a layout. setData replaces the list and triggers a redraw,
 * and each recycled row is reused as it is and only rebound to its new item.
 */
package com.dalmelor.silknets.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.search.ui.SearchResultNoteView;

import java.util.List;

/**
 * List adapter for travel note search results; each row is a SearchResultNoteView (cover image,
 * title, nation and picture count).
 */
public class TravelNoteSearchAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchSimple> mList;

    public TravelNoteSearchAdapter(Context mContext, List<SearchSimple> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setData(List<SearchSimple> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No ViewHolder is needed because the row view binds itself, and every view handed
            // back here is one of these, so the cast below holds.
            convertView = new SearchResultNoteView(mContext);
        }
        ((SearchResultNoteView) convertView).setData(mList.get(position));
        return convertView;
    }
}
