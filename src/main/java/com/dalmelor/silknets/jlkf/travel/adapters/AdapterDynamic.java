/*
 * Shows a list of a user's videos as plain TextView rows. A recycled TextView is reused when one
 * is offered, and each row gets 10 dp padding and the video name.
 */
package com.dalmelor.silknets.jlkf.travel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.jlkf.travel.beans.PersonalBean;

import java.util.List;

/**
 * Rows of a user's dynamic feed: one line per video, its name.
 */
public class AdapterDynamic extends BaseAdapter {
    private Context context;
    private List<PersonalBean.DataEntity.ParamsEntity.VideosEntity> list;

    public AdapterDynamic(Context context, List<PersonalBean.DataEntity.ParamsEntity.VideosEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, because the count is read from it directly.
        return list.size();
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
        // A recycled view is reused only if it is a TextView; anything else is replaced by a new
        // one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 10 dp converted to pixels, so a density of 3 gives 30; it is applied on every bind.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(list.get(position).name);
        return textView;
    }
}
