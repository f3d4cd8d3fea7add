/*
 * RecyclerView holder that binds ButterKnife fields and offers initView and bindData hooks.
 */
package com.dalmelor.silknets.newproject.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        ButterKnife.bind(this,itemView);
        // Runs inside the base constructor, before any subclass field initializers.
        initView();
    }

    public void initView() {
    }

    public void bindData(T t) {
    }

    interface BaseVHI<T>{
        public void initView();
        public void bindData(T t);
    }
}
