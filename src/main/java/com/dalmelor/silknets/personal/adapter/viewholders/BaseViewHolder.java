package com.dalmelor.silknets.personal.adapter.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalmelor.silknets.personal.bean.PersonalOrderBean;

/**
 * Base of the order list holders: the item view is inflated from layoutId here. Subclasses find
 * their views in initView, which they call themselves once their own fields are set.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflating against parent without attaching keeps the item's layout params. RecyclerView
        // adds the view itself and rejects one that already has a parent.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public abstract void initView();

    public abstract void bindData(PersonalOrderBean beanItem);
}
