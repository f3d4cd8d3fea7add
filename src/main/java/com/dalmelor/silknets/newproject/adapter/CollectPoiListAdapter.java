/*
 * Shows CollectItemBean rows through CollectPoiItemVh, and each row receives the shared
 * List2ItemDetailCallBack and its own position. setDatas replaces the list, addDatas appends to it
 * and removeItem deletes one row, and each is followed by a full redraw.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalmelor.silknets.newproject.bean.CollectItemBean;
import com.dalmelor.silknets.newproject.personal.List2ItemDetailCallBack;
import com.dalmelor.silknets.newproject.viewholder.CollectPoiItemVh;

import java.util.ArrayList;

/**
 * Rows of one tab of the collected items; a tapped row goes to the callback with its index.
 */
public class CollectPoiListAdapter extends RecyclerView.Adapter {

    private ArrayList<CollectItemBean> datas = new ArrayList<>();
    private List2ItemDetailCallBack callBack;

    public CollectPoiListAdapter(List2ItemDetailCallBack callBack) {
        this.callBack = callBack;
    }

    public void setDatas(ArrayList<CollectItemBean> datas) {
        // Keeps the caller's list itself; null becomes an empty list, so getItemCount never fails.
        this.datas = datas == null ? new ArrayList<CollectItemBean>() : datas;
        notifyDataSetChanged();
    }

    public void addDatas(ArrayList<CollectItemBean> moreDatas) {
        if (moreDatas != null) {
            // A null page is ignored and causes no refresh.
            datas.addAll(moreDatas);
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        // position must lie within 0..size-1, or ArrayList throws. The full refresh rebinds every
        // row, so each holder's index is correct after the shift.
        datas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectPoiItemVh(parent, callBack);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CollectPoiItemVh) holder).bindData(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
