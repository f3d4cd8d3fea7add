/*
 * Keeps a list of T behind a RecyclerView adapter, with helpers that edit the list and then call
 * notifyDataSetChanged so the whole list is rebound. Subclasses create holders through
 * getViewHolder, which onCreateViewHolder forwards to, and they do the binding themselves. The
 * list is held by reference, so edits made here and by the caller touch the same list. A null list
 * reads as zero items and makes the add, remove, swap and clear helpers do nothing.
 */
package com.dalmelor.silknets.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelor.silknets.base.interfaces.AdapterListener;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;

import java.util.Collections;
import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseRecycleViewHolder> {

    private static final String TAG = "SiluBaseAdapter";
    protected List<T> mList;
    protected Context mContext;
    protected AdapterListener mListener;

    public BaseRecycleAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mList = data;
    }

    public void setAdapterListener(AdapterListener listener) {
        mListener = listener;
    }

    /**
     * Swaps in the caller's list reference; passing null empties the view.
     */
    public void refresh(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * A null list or null value is skipped silently, with no log entry.
     */
    public void add(T value) {
        if (mList != null && value != null) {
            mList.add(value);
            notifyDataSetChanged();
        }
    }

    public void add(int position, T value) {
        // Indices from 0 up to and including the current size are accepted; any other index
        // is rejected and logged.
        if (position >= 0 && position <= getItemCount()) {
            if (mList != null && value != null) {
                mList.add(position, value);
                notifyDataSetChanged();
            }
        } else {
            LogUtils.e(TAG, "Invalid index " + position + ", size is " + getItemCount());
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
     * Returns the removed element, or null when the list is null or the position is outside 0 to
     * size-1.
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
     * Only a is range-checked; for size 3, swap(0, 5) passes the check and Collections.swap throws
     * IndexOutOfBoundsException.
     */
    public void swap(int a, int b) {
        if (mList != null && a >= 0 && a < mList.size()) {
            Collections.swap(mList, a, b);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list or null value yields false without searching.
     */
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
     * Out-of-range positions give null, but mList must be non-null because its size is read
     * directly.
     */
    public T getItemData(int posion) {
        return (posion >= 0 && posion < mList.size()) ? mList.get(posion) : null;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the adapter position, so ids move when items are inserted or
        // removed.
        return i;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return getViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    /**
     * Inner, non-static holder that subclasses extend to hold their row views.
     */
    protected class BaseRecycleViewHolder extends RecyclerView.ViewHolder {


        public BaseRecycleViewHolder(View view) {
            super(view);
        }
    }

    protected abstract BaseRecycleViewHolder getViewHolder(ViewGroup paren, int viewType);
}
