/*
 * BaseAdapter for a list of travel notes. Each row is a SearchResultNoteView built in code and
 * reused, bound to the object field of the SearchResult at that position.
 */
package com.dalmelor.silknets.poi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.ui.SearchResultNoteView;

import java.util.List;

/**
 * List of travel notes of a city or country; each row is a SearchResultNoteView of the note
 * (cover image, title, nation and picture count).
 */
public class HotTravelNoteAdapter extends BaseAdapter {

    private Context mContext;
    private List<SearchResult> noteData;

    public HotTravelNoteAdapter(Context context, List<SearchResult> noteData) {
        this.mContext = context;
        this.noteData = noteData;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return noteData == null ? 0 : noteData.size();
    }

    @Override
    public Object getItem(int position) {
        return noteData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Creates a row view only when there is none to reuse; every reused view is cast to
        // SearchResultNoteView, since this adapter makes no other kind.
        if (convertView == null) {
            convertView = new SearchResultNoteView(mContext);
        }
        ((SearchResultNoteView) convertView).setData(noteData.get(position).object);
        return convertView;
    }
}
