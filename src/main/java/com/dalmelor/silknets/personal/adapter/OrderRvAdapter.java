/*
 * Backs a RecyclerView of orders in which every row is an OrderUnpayVH, built with the shared
 * Handler and bound to one PersonalOrderBean.
 */
package com.dalmelor.silknets.personal.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalmelor.silknets.personal.adapter.viewholders.OrderUnpayVH;
import com.dalmelor.silknets.personal.bean.PersonalOrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderRvAdapter extends RecyclerView.Adapter{
    List<PersonalOrderBean> mList = new ArrayList<>();
    Context mContext;
    LayoutInflater from;
    Handler mHandler;

    public OrderRvAdapter(Context context, Handler handler) {
        this.mContext = context;
        from = LayoutInflater.from(mContext);
        this.mHandler = handler;

    }

    /**
     * Takes the caller's list by reference without notifying, so the caller must call
     * notifyDataSetChanged afterwards for the rows to update.
     */
    public void setPersonalOrderBean(List<PersonalOrderBean> list){
        this.mList = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one holder type, so viewType is not consulted.
        return new OrderUnpayVH(mContext, parent, mHandler);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderUnpayVH)holder).bindData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base default of 0, matching the single holder type.
        return super.getItemViewType(position);
    }

}
