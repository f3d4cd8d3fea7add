package com.dalmelor.silknets.jlkf.other.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter holding the rows in list; subclasses write getView.
 */
public abstract class BaseJlkfAdapter<T> extends BaseAdapter {
    /**
     * Starts empty, and setList swaps null for an empty list, so getCount reads it directly.
     */
    public List<T> list = new ArrayList<>();
    protected Context context;

    public BaseJlkfAdapter(Context context) {
        this.context = context;
    }

    public BaseJlkfAdapter(List<T> list, Context context) {
        this.context = context;
        if (list != null) {
            // The given list is kept, not copied, so later changes to it show after
            // notifyDataSetChanged.
            this.list = list;
        }
    }

    /**
     * Replaces the rows with the given list; null empties the adapter.
     */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to the rows.
     */
    public void setList_one(List<T> list) {
        // Appends into the held list, which may be the caller's own list from the constructor or
        // setList.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when rows move.
        return position;
    }
}
