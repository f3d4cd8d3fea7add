/*
 * Binds a list of search terms to a list view, one text row per term, and reuses rows through a
 * ViewHolder stored in each view's tag. setData swaps in the caller's list reference itself rather
 * than a copy, then asks the view to redraw.
 */
package com.dalmelor.silknets.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;

import java.util.List;

/**
 * List adapter for the search history; each row shows one earlier search term.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private List<String> mList;
    private Context mContext;

    public SearchHistoryAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the backing list and notifies observers; passing null clears the rows, because
     * getCount treats null as zero.
     */
    public void setData(List<String> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_search_history, null);
            holder.tvHistory = (TextView) convertView.findViewById(R.id.txt_search_history);
            // The holder is kept in the tag so that a recycled row skips the findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvHistory.setText(mList.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tvHistory;
    }
}
