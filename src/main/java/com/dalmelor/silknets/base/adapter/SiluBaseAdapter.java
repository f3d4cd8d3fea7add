/*
 * ListView-style adapter over a list of T, with edit helpers that follow each change with
 * notifyDataSetChanged so every visible row is redrawn. The list is kept by reference, and a null
 * list counts as empty, which turns the add, remove, swap and clear helpers into no-ops. getView
 * is left to subclasses.
 */
package com.dalmelor.silknets.base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dalmelor.silknets.base.interfaces.AdapterListener;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;

import java.util.Collections;
import java.util.List;

public abstract class SiluBaseAdapter<T> extends BaseAdapter {

    private static final String TAG = "SiluBaseAdapter";
    protected List<T> mList;
    protected Context mContext;
    protected AdapterListener mListener;

    public SiluBaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mList = data;
    }

    public void setAdapterListener(AdapterListener listener) {
        mListener = listener;
    }

    public void refresh(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void add(T value) {
        if (mList != null && value != null) {
            mList.add(value);
            notifyDataSetChanged();
        }
    }

    public void add(int position, T value) {
        // Position may range from 0 to size inclusive, so appending at index size is allowed;
        // other positions are rejected and logged.
        if (position >= 0 && position <= getCount()) {
            if (mList != null && value != null) {
                mList.add(position, value);
                notifyDataSetChanged();
            }
        } else {
            LogUtils.e(TAG, "Invalid index " + position + ", size is " + getCount());
        }
    }

    public void addAll(List<T> list) {
        if (mList != null && ListUtils.NotEmpty(list)) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void remove(T value) {
        if (mList != null && value != null) {
            mList.remove(value);
            notifyDataSetChanged();
        }
    }

    /**
     * Gives back the removed element, or null if nothing was removed.
     */
    public T remove(int position) {
        T value = null;
        if (mList != null && position >= 0 && position < mList.size()) {
            value = mList.remove(position);
            notifyDataSetChanged();
        }
        return value;
    }

    /**
     * Index b is not checked, so an out-of-range b makes Collections.swap throw.
     */
    public void swap(int a, int b) {
        if (mList != null && a >= 0 && a < mList.size()) {
            Collections.swap(mList, a, b);
            notifyDataSetChanged();
        }
    }

    public boolean contains(T value) {
        return (mList != null && value != null) ? mList.contains(value) : false;
    }


    public void clear() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null for bad positions; requires mList to be non-null.
     */
    public T getItemData(int posion) {
        return (posion >= 0 && posion < mList.size()) ? mList.get(posion) : null;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Same bounds rule as getItemData: for a list of 2, getItem(2) returns null.
        return (i >= 0 && i < mList.size()) ? mList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, so it is not stable across list edits.
        return i;
    }

    public Context getContext() {
        return mContext;
    }
}
