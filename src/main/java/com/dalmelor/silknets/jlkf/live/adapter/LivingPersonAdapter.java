/*
 * Shows a row of avatars, one for each LivePersonsBean in data. onCreateViewHolder inflates the
 * head layout, and the holder binds its two image views and attaches a click listener.
 * onBindViewHolder passes the row and its position to ClickUtils and loads that item's avatar into
 * the head image.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.bean.LivePersonsBean;

import java.util.List;

public class LivingPersonAdapter extends RecyclerAdapter<LivePersonsBean, LivingPersonAdapter.LivingPersonHolder> {
    public LivingPersonAdapter(Context context, List<LivePersonsBean> data) {
        super(context, data);
    }

    @Override
    public LivingPersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_living_head, parent, false);
        return new LivingPersonHolder(view);
    }

    @Override
    public void onBindViewHolder(LivingPersonHolder holder, int position) {
        // This is set on each bind because a recycled row can be shown at a different position.
        ClickUtils.setPos(holder.itemView, position);
        LivePersonsBean livePersonsBean = data.get(position);
        // An empty avatar skips loading and shows the default head image; the error drawable
        // covers failed loads.
        if (!TextUtils.isEmpty(livePersonsBean.avatar)) {
            Glide.with(context).load(livePersonsBean.avatar).apply(new RequestOptions().error(R.mipmap.head_defult)).into(holder.headIv);
        } else {
            // Clearing first cancels any Glide load still running for this recycled view, which
            // could otherwise finish later and replace the default head.
            Glide.with(context).clear(holder.headIv);
            holder.headIv.setImageResource(R.mipmap.head_defult);
        }

    }

    /**
     * getOnClickListener is not a RecyclerView.ViewHolder method, so the call in the constructor
     * resolves to the enclosing adapter. For that reason the holder has to stay an inner,
     * non-static class.
     */
    class LivingPersonHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.living_head_iv)
        ImageView headIv;
        @Bind(R.id.v_iv)
        ImageView vIv;

        public LivingPersonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
