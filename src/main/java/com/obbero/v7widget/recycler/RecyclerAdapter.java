/*
 * Base adapter over a List: it reports the list's size as the item count, treating a null list as
 * empty, and holds a ClickUtils.OnClickListener that subclasses read through the getter; creating
 * and binding view holders is left to subclasses.
 */
package com.obbero.v7widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obbero.tools.ClickUtils;

import java.util.List;

/**
 * 以List为数据的RecyclerView适配器,条目点击通过ClickUtils.OnClickListener回调
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;

    public List<T> data;

    private ClickUtils.OnClickListener onClickListener;

    public RecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnClickListener(ClickUtils.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ClickUtils.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
