/*
 * Shows PoiMapItemBean cards, or exactly one empty card while the list is empty. getItemCount and
 * getItemViewType both test datas.isEmpty(), so they always agree on which case applies.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalmelor.silknets.newproject.bean.PoiMapItemBean;
import com.dalmelor.silknets.newproject.viewholder.PoiMapEmptyItemVh;
import com.dalmelor.silknets.newproject.viewholder.PoiMapItemVh;

import java.util.ArrayList;

/**
 * Cards under the POI map, one per place; with no places it shows a single empty card.
 */
public class PoiMapRvAdapter extends RecyclerView.Adapter {

    private static final int VT_EMPTY = 0;
    private static final int VT_ITEM = 1;

    private ArrayList<PoiMapItemBean> datas = new ArrayList<>();

    public void setDatas(ArrayList<PoiMapItemBean> datas) {
        // The given list is kept, not copied, so a later addDatas appends to the caller's own
        // list.
        this.datas = datas == null ? new ArrayList<PoiMapItemBean>() : datas;
        notifyDataSetChanged();
    }

    public void addDatas(ArrayList<PoiMapItemBean> moreDatas) {
        if (moreDatas != null) {
            datas.addAll(moreDatas);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        // Swaps in a new list instead of clearing, so any list passed to setDatas is left as it
        // was.
        datas = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VT_EMPTY ? new PoiMapEmptyItemVh(parent) : new PoiMapItemVh(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty card has nothing to bind, so only item holders get data.
        if (holder instanceof PoiMapItemVh) {
            ((PoiMapItemVh) holder).bindData(datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return datas.isEmpty() ? 1 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position is not needed: with no data the single row 0 is the empty card, and otherwise
        // every row is an item.
        return datas.isEmpty() ? VT_EMPTY : VT_ITEM;
    }
}
