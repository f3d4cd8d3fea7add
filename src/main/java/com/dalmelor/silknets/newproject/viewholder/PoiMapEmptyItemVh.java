/*
 * Holds a view inflated from the empty-bottom map layout into the parent without attaching it; it
 * has no fields and nothing to bind.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalmelor.silknets.R;

public class PoiMapEmptyItemVh extends RecyclerView.ViewHolder{
    public PoiMapEmptyItemVh(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi_map_empty_bottom,parent,false));
    }
}
