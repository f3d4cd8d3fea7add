/*
 * Feeds a list of HotWordBean items to a grid, one centred text cell per word, reusing inflated
 * cells through a ViewHolder kept in each view's tag. The list is read when each cell is bound, so
 * changes to it appear only after the owner calls notifyDataSetChanged.
 */
package com.dalmelor.silknets.search.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.search.bean.HotWordBean;

import java.util.List;

/**
 * Grid adapter for the hot search words; each cell shows one word.
 */
public class HotWordAdapter extends BaseAdapter {
    private List<HotWordBean> mList;
    private Context mContext;

    public HotWordAdapter(Context mContext, List<HotWordBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be bound before any words arrive.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_search_history, null);
            holder.tvWord = (TextView) convertView.findViewById(R.id.txt_search_history);
            // The history layout is reused here, and centring is set in code, so only the hot-word
            // cells are centred.
            holder.tvWord.setGravity(Gravity.CENTER);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvWord.setText(mList.get(position).word);
        return convertView;
    }

    class ViewHolder {
        TextView tvWord;
    }
}
