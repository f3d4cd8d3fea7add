/*
 * Binds the hotel search history to a list view, one text row per term, and reuses rows through a
 * ViewHolder kept in each view's tag. There is no setData, so the owner changes the rows by
 * editing the list passed in and then calling notifyDataSetChanged.
 */
package com.dalmelor.silknets.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;

import java.util.List;

/**
 * Hotel search history: one row a search term, newest last.
 */
public class SearchHotelAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public SearchHotelAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params from the XML are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, null);
            viewHolder = new ViewHolder();
            viewHolder.txtHistory = (TextView) convertView.findViewById(R.id.txt_search_history);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.txtHistory.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        public TextView txtHistory;
    }
}
